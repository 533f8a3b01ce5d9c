/*
 * Full-screen vendor menu that shows a column of item rows, a detail panel for the hovered row and
 * the player's balance, and passes clicks on a row to the subclass's onItemSelected. Rows are
 * added with zero size by addEntry and placed by layoutEntries during m_7856_. Rendering both
 * draws the rows and, on hover, records selectedEntry, which the detail panel and the rebuild in
 * m_86600_ read. After 21 calls of m_86600_ the screen replaces itself with a new ItemVendorScreen
 * built from the same items, session, parent and wallet, carrying the selection over by row index.
 * Any key press returns to the parent screen.
 */
package bf.vendor;

import app.modifier.StatListener;
import app.popup.ActionButton;
import app.client.DummyPlayer;
import app.util.CurrencyFormat;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class VendorScreen extends Screen {
    protected final GameSession<?, ?, ?, ?> gameSession;
    protected final ObjectList<VendorEntry> entries;
    protected final Screen parentScreen;
    protected final ObjectList<Item> items;
    /**
     * Set by hovering during render and kept after the pointer leaves, so the detail panel keeps
     * showing the last hovered row. It is null until the first hover.
     */
    protected VendorEntry selectedEntry;
    /**
     * Optional; when it is null, rows are drawn dimmed and no balance box is shown.
     */
    protected StatListener wallet;
    protected int closeDelay;

    protected VendorScreen(Screen parentScreen, ObjectList<Item> items, GameSession<?, ?, ?, ?> gameSession) {
        super(net.minecraft.network.chat.Component.m_237115_("bf.screen.ingame.gunstore"));
        this.entries = new ObjectArrayList<>();
        this.selectedEntry = null;
        this.closeDelay = 20;
        this.items = items;
        this.parentScreen = parentScreen;
        this.gameSession = gameSession;
    }

    /**
     * Returns this so it can be chained onto a constructor, as the rebuild in m_86600_ does.
     */
    public VendorScreen setWallet(StatListener wallet) {
        this.wallet = wallet;
        return this;
    }

    public void addEntry(Item item, String[] names) {
        // The row starts with zero position and size, so it cannot be hovered or clicked until
        // layoutEntries runs.
        VendorEntry weaponInfo = new VendorEntry(0, 0, item, names, 0, 0);
        this.entries.add(weaponInfo);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        int midW = this.f_96543_ / 2;
        int midH = this.f_96544_ / 2;
        // Clicking Back switches to parentScreen, the same target that a key press uses.
        ActionButton back = new ActionButton(midW - 150, 18, 40, 10, net.minecraft.network.chat.Component.m_237113_("< Back"), button -> this.f_96541_.m_91152_(this.parentScreen));
        back.applyStyle();
        this.m_142416_(back);

        // Rows are placed only here, so rows added after this point keep zero size until
        // layoutEntries is called again.
        this.layoutEntries();
    }

    public void layoutEntries() {
        int midW = this.f_96543_ / 2;
        int midH = this.f_96544_ / 2;

        // Rows are 100x20 and stacked every 22 pixels, leaving a 2-pixel gap. For example, on a
        // 400x300 screen midW is 200 and midH is 150, so row 0 sits at (60,78) and row 2 at
        // (60,122).
        int startX = midW - 140;
        int startY = midH - 72;
        int width = 100;
        int height = 20;

        for (int i = 0, l = this.entries.size(); i < l; i++) {
            VendorEntry weaponInfo = this.entries.get(i);
            weaponInfo.setLeft(startX);
            weaponInfo.setTop(startY + (i * 22));
            weaponInfo.setWidth(width);
            weaponInfo.setHeight(height);
        }
    }

    @Override
    public boolean m_7933_(int p_96552_, int p_96553_, int p_96554_) {
        // The key is ignored: any key leaves for the parent screen, and returning true reports the
        // press as handled.
        Minecraft.m_91087_().m_91152_(this.parentScreen);
        return true;
    }

    @Override
    public void m_86600_() {
        // Post-decrement: the check sees 20 down to 0, so replacement happens on the 21st call.
        // The new ItemVendorScreen keeps the items, gameSession, parent, wallet and selected row,
        // and restarts its own countdown at 20.
        if (this.closeDelay-- <= 0) {
            VendorScreen next = new ItemVendorScreen(this.parentScreen, this.items, this.gameSession).setWallet(this.wallet);
            // The selection is mapped by position. The new screen builds its rows in the same
            // order from the same items list, so the same index names the same item.
            if (this.selectedEntry != null) next.selectedEntry = next.entries.get(this.entries.indexOf(this.selectedEntry));
            this.f_96541_.m_91152_(next);
        }
    }

    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        for (int i = 0, l = this.entries.size(); i < l; i++) {
            final VendorEntry entry = this.entries.get(i);
            // Coordinates are truncated to int before the hit test. After layout the rows do not
            // overlap, so at most one row matches.
            if (entry.contains2((int) pMouseX, (int) pMouseY)) {
                if (pButton == 0) {
                    // Only button 0 buys. The slot is the 1-based row number, so the third row
                    // passes 3, and the sound plays after the subclass handler returns.
                    this.onItemSelected(entry.getItem(), i + 1);
                    this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_BUTTON_PRESS.get(), 1.0F));
                }
            }
        }

        // The click is always passed on, so the Back button still receives it, and the base result
        // is returned.
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    public abstract void onItemSelected(Item item, int slot);

    @Override
    public void m_6305_(PoseStack p, int x, int y, float z) {
        final Minecraft minecraft = this.getMinecraft();
        final int midW = this.f_96543_ / 2;
        final int midH = this.f_96544_ / 2;
        GuiDraw.fillRect(p, 0.0f, 0, this.f_96543_, 30, GuiDraw.getPanelColor());
        GuiDraw.fillRect(p, 0.0f, this.f_96544_ - 30, this.f_96543_, 30, GuiDraw.getPanelColor());
        final MutableComponent title = net.minecraft.network.chat.Component.m_237115_("bf.message.weapon.vendor").m_130940_(ChatFormatting.BOLD);
        GuiDraw.drawCenteredText(this.f_96541_, p, title, midW, 10.0);

        super.m_6305_(p, x, y, z);

        // The list panel grows by 22 per row plus 15, so 3 rows give 81 pixels. It starts 10
        // pixels left of and 8 above the first row, and ends 9 pixels below the last row.
        GuiDraw.fillRect(p, midW - 150, midH - 80, 120, 15 + (this.entries.size() * 22), GuiDraw.getPanelColor());
        this.entries.forEach(weaponInfo -> {
            weaponInfo.render(this.f_96541_, p, x, y, z, this.wallet);
            // Hovering drives selection: the row under the pointer becomes selectedEntry and gets
            // a 1-pixel glow frame.
            if (weaponInfo.contains2(x, y)) {
                this.selectedEntry = weaponInfo;
                weaponInfo.renderHighlight(p, 1);
            }
        });

        GuiDraw.fillRect(p, midW - 25, midH - 80, 100, 160, GuiDraw.getPanelColor());
        GuiDraw.drawText(this.f_96541_, p, net.minecraft.network.chat.Component.m_237115_("bf.message.selected").m_130940_(ChatFormatting.BOLD), midW - 20, midH - 75);

        final int dLeft = midW - 25, dTop = midH - 80;

        if (this.selectedEntry != null && this.selectedEntry.getItem() != null) {
            final DummyPlayer player = GuiDraw.playerPreview.getPlayer();
            // The preview hand is replaced only when it is empty or holds a different item, so a
            // new ItemStack is not made every frame.
            if (player.m_21205_().m_41619_() || player.m_21205_().m_41720_() != this.selectedEntry.getItem())
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(this.selectedEntry.getItem()));

            final int left = dLeft, top = dTop, width = 100, height = 160;
            // Clips drawing to the 100x160 detail panel. Both branches below disable the clip, so
            // it does not stay on past this block.
            ScissorUtil.enableScissor(minecraft, left, top, width, height);

            GameSession<?, ?, ?, ?> currentGame = GameManager.getInstance().getCurrentGame();
            if (currentGame != null) {
                GuiDraw.drawTexture(p, left + (width / 2), top + (height / 2) - 10, currentGame.getGameMode().getTeam(minecraft.f_91074_.m_20148_()).getEnvironment(currentGame).faction.getIconTexture(), 85, 85, 0, 0.5f);
                GuiDraw.drawTexture(p, left + (width / 2), top + (height / 2) + 20, BaseScreen.PREVIEW_BACKGROUND, 100, 100, 0, 1f);
                GuiDraw.drawTexture(p, left + (width / 2), top + (height / 2) + 20, BaseScreen.PREVIEW_BACKGROUND, 100, 100, 0, 1f);

                // Shading
                GuiDraw.drawShadedRect(p, left, top, 1, height, GuiDraw.getPanelColor());
                GuiDraw.drawShadedRect(p, left + width - 1, top, 1, height, GuiDraw.getPanelColor());

                p.m_85836_();
                // Shifts the model 100 units on z so the player preview draws over the panel
                // textures. The matching push and pop keep this shift local.
                p.m_85837_(0.0D, 0.0D, 100.0D);
                // Per-item preview rotation offsets derived from the item's hash
                final int move = this.selectedEntry.getItem().hashCode();
                // Java's % keeps the sign of the hash, so velX lies in -24..24 and velY in
                // -18..18. A hash of 13, for example, gives remainders 3 and 1, so velX is 18 and
                // velY is 6. Each item thus gets a fixed angle, and pulse adds a sway of up to 20
                // and 10.
                final int velX = 6 * (move % 5);
                final int velY = 6 * (move % 4);
                final float pulse = (float) Math.sin(GuiDraw.getRenderTime() / 50F);
                GuiDraw.renderPlayer(p, this.f_96541_, dLeft + (width / 2), dTop + height + 60, 90, 30 + velX + (20 * pulse), velY + (10 * pulse), player);
                p.m_85849_();

                ScissorUtil.disableScissor();

                final int descHeight = 60;
                // Darkens the lower 60 pixels of the panel, from dTop + 100 to its bottom, behind
                // the name and description text.
                GuiDraw.fillGradient(p, dLeft, dTop + 100, width, descHeight, 0, 0xFF000000);
                GuiDraw.drawText(this.f_96541_, p, this.selectedEntry.getItem().m_7626_(this.selectedEntry.getItem().m_7968_()), midW - 20, midH - 65);

                // The names array becomes the description: it is formatted, wrapped at 190, and
                // drawn at half scale every 5 pixels starting at midH + 45.
                final ObjectList<String> descriptionLines = TextUtil.wrapLines(this.f_96541_, TextUtil.formatLines(new ObjectArrayList<>(Arrays.asList(this.selectedEntry.getNames()))), 190);
                for (int i = 0, l = descriptionLines.size(); i < l; i++) {
                    GuiDraw.drawScaledText(this.f_96541_, p, net.minecraft.network.chat.Component.m_237113_(descriptionLines.get(i)), midW - 22, midH + 45 + (i * 5), 0.5f);
                }
            } else {
                ScissorUtil.disableScissor();
            }
        }

        if (this.wallet != null) {
            GuiDraw.fillRectAlpha(p, midW + 80, midH - 80, 69, 15, 0, 0.7f);
            // The balance is cast to long before formatting and is shown after a dollar sign in
            // green bold.
            GuiDraw.drawText(this.f_96541_, p, net.minecraft.network.chat.Component.m_237113_("$" + CurrencyFormat.formatNumber((long) this.wallet.getStat(minecraft.m_91094_().m_240411_()))).m_130940_(ChatFormatting.GREEN).m_130940_(ChatFormatting.BOLD), midW + 85, midH - 76);
        }

        // ActionButtons are drawn again after all the panels so they appear on top of them.
        for (final Widget clickable : this.f_169369_) {
            if (clickable instanceof ActionButton actionButton) {
                actionButton.m_6303_(p, x, y, z);
            }
        }
    }
}
