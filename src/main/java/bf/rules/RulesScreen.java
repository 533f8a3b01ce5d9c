/*
 * Shows a screen with a scrollable list of rule lines fetched remotely, with a title, a
 * description and a back button that returns to the screen it was opened from. buildWidgets
 * creates rulesList. m_7856_ runs the base setup and then loadRules, whose background thread hands
 * setRules either the fetched lines or null on any IOException or RuntimeException, on the client
 * thread. setRules then fills rulesList with those lines or with two localized fallback lines.
 */
package bf.rules;

import app.gui.scroll.ScrollList;
import app.gui.scroll.VerticalScrollList;
import app.popup.ActionButton;
import bf.inventory.PlayerData;
import bf.prompt.BaseScreen;
import bf.prompt.SideMenuScreen;
import bf.util.RemoteTexts;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.IOException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public class RulesScreen extends BaseScreen {
    /**
     * Screen shown again by returnToParent; any type is accepted, but a SideMenuScreen first gets
     * its instant flag set.
     */
    protected final Screen parent;
    public PlayerData rulesSource;
    /**
     * Created in buildWidgets; setRules and renderListBackground both read it, so they rely on
     * buildWidgets having run first.
     */
    private ScrollList rulesList;

    public RulesScreen(Screen parent) {
        super(Component.m_237115_("rules"));
        this.parent = parent;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Each m_7856_ call starts a new fetch thread, so repeated calls start one thread per
        // call.
        this.loadRules();
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
    }

    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        super.m_6305_(stack, mouseX, mouseY, partialTicks);
        // Title and description share the centre f_96543_ / 2, sit 52 and 47 units above f_96544_,
        // and are drawn at half scale.
        int rulesTitleX = this.f_96543_ / 2;
        GuiDraw.drawCenteredScaledText(this.f_96541_, stack, Component.m_237115_("bf.menu.rules.title").m_130940_(ChatFormatting.BOLD), rulesTitleX, this.f_96544_ - 52, 0.5F);
        GuiDraw.drawCenteredScaledText(this.f_96541_, stack, Component.m_237115_("bf.menu.rules.description"), rulesTitleX, this.f_96544_ - 47, 0.5F);
    }

    @Override
    public void renderListBackground(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        super.renderListBackground(stack, mouseX, mouseY, partialTicks);
        // The rectangle uses the list's own left, top, width and height, so it follows whatever
        // bounds buildWidgets computed.
        GuiDraw.fillRectangle(stack, (float)this.rulesList.left, (float)this.rulesList.top, (float)this.rulesList.width, (float)this.rulesList.height, -16579837, 0.5F);
    }

    @Override
    public void addBackButton() {
        ActionButton backButton;
        // The label is empty because the button shows only the back icon and tooltip; clicking it
        // runs returnToParent.
        this.m_142416_(backButton = new ActionButton(5, 18, 20, 20, Component.m_237119_(), (button) -> {
            this.returnToParent();
        }));
        backButton.setIcon(this.backIcon);
        backButton.setIconSize(20, 20);
        backButton.setCompact();
        backButton.setTooltip(Component.m_237115_("bf.menu.button.back"));
    }

    @Override
    public void buildWidgets() {
        super.buildWidgets();
        int rulesListX = this.f_96543_ / 2;
        // Integer division happens before the multiply. For f_96543_ = 403, 403 / 5 = 80 and 80 *
        // 3 = 240. With rulesListX = 201, the list's left edge is 201 - 120 = 81.
        int rulesListWidth = this.f_96543_ / 5 * 3;
        this.rulesList = (new VerticalScrollList(rulesListX - rulesListWidth / 2, 52, rulesListWidth, 134, this)).withTextStyle(GuiDraw.defaultTextStyle());
        this.rulesList.visible = false;
        this.addScrollList(this.rulesList);
    }

    public void returnToParent() {
        // The flag is set before the switch, so the side menu already has it when shown again;
        // other parent types are shown unchanged.
        if (this.parent instanceof SideMenuScreen) {
            ((SideMenuScreen)this.parent).instant = true;
        }

        this.f_96541_.m_91152_(this.parent);
    }

    // Fetches the rules text on a background thread so the screen opens without waiting.
    public void loadRules() {
        (new Thread("RulesThread") {
            @Override
            public void run() {
                try {
                    // The fetch runs on the worker thread; setRules and the list update are handed
                    // to the client thread.
                    ObjectList<String> lines = RemoteTexts.fetchLines(RemoteTexts.RULES_URL);
                    RulesScreen.this.f_96541_.m_18707_(() -> RulesScreen.this.setRules(lines));
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    RulesScreen.this.f_96541_.m_18707_(() -> RulesScreen.this.setRules(null));
                }

            }
        }).start();
    }

    /**
     * Runs on the client thread via loadRules; a null argument means the fetch failed.
     */
    public void setRules(ObjectList<String> rules) {
        if (rules != null) {
            this.rulesList.setLines((List) rules);
        } else {
            // On failure the list shows two localized lines instead of staying empty.
            this.rulesList.setLines(ImmutableList.of(I18n.m_118938_("bf.container.news.fail.par1", new Object[0]), I18n.m_118938_("bf.container.news.fail.par2", new Object[0])));
        }

    }
}
