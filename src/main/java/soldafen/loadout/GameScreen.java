package soldafen.loadout;

import app.maps.ClassRank;
import app.modifier.ChallengeListener;

import bf.game.GameSession;
import bf.game.Team2;
import bf.point.Loadout;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;

/**
 * The in-game pick screen of a team's loadouts (the classes): one row per loadout with its text
 * lines and how many teammates took it. Clicking a row picks that loadout.
 */
public abstract class GameScreen extends Screen {
    private static final int ROW_WIDTH = 160;
    private static final int ROW_HEIGHT = 20;
    private static final int ROW_STEP = 22;
    protected final Screen parentScreen;
    protected final Team2 team;
    protected final GameSession<?, ?, ?, ?> game;
    protected final ObjectList<Slot> slots = new ObjectArrayList<>();

    protected GameScreen(Screen parentScreen, Team2 team, GameSession<?, ?, ?, ?> game) {
        super(Component.m_237115_("bf.screen.ingame.loadout"));
        this.parentScreen = parentScreen;
        this.team = team;
        this.game = game;
    }

    /**
     * Adds a row: the loadout, its lines of text and the number of teammates who picked it.
     */
    public void addSlot(Loadout loadout, String[] lines, int count) {
        this.slots.add(new Slot(loadout, lines, count));
    }

    public ObjectList<Slot> getSlots() {
        return this.slots;
    }

    /**
     * A row was clicked.
     *
     * @param index the row's place in the list, from 0
     */
    public abstract void onItemSelected(Loadout loadout, int index);

    private int rowLeft() {
        return this.f_96543_ / 2 - ROW_WIDTH / 2;
    }

    private int rowTop(int index) {
        return this.f_96544_ / 2 - this.slots.size() * ROW_STEP / 2 + index * ROW_STEP;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (int i = 0; i < this.slots.size(); i++) {
            int top = this.rowTop(i);
            if (button == 0 && mouseX >= this.rowLeft() && mouseX < this.rowLeft() + ROW_WIDTH && mouseY >= top && mouseY < top + ROW_HEIGHT) {
                if (this.f_96541_ != null) {
                    this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_BUTTON_PRESS.get(), 1.0F));
                }
                this.selectedIndex = i;
                this.onItemSelected(this.slots.get(i).loadout(), i);
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        super.m_6305_(pose, mouseX, mouseY, partialTicks);
        for (int i = 0; i < this.slots.size(); i++) {
            Slot slot = this.slots.get(i);
            int top = this.rowTop(i);
            GuiDraw.fillRect(pose, this.rowLeft(), top, ROW_WIDTH, ROW_HEIGHT, GuiDraw.getPanelColor());
            // The lines, then the loadout's name after them as its own text.
            String lines = String.join("", slot.lines()) + " ";
            GuiDraw.drawText(this.f_96541_, pose, Component.m_237113_(lines), this.rowLeft() + 4, top + 6);
            GuiDraw.drawText(this.f_96541_, pose, Component.m_237113_(slot.loadout().getName()), this.rowLeft() + 4 + this.f_96547_.m_92895_(lines), top + 6);
            GuiDraw.drawText(this.f_96541_, pose, Component.m_237113_(String.valueOf(slot.count())).m_130940_(ChatFormatting.GRAY), this.rowLeft() + ROW_WIDTH - 12, top + 6);
            // A class locked behind a rank the player lacks names that rank beside its row.
            ClassRank rank = ClassRank.byName(slot.loadout().getName());
            if (this.game instanceof ChallengeListener challenge && rank != null && this.f_96541_.f_91074_ != null && !challenge.canUse(this.f_96541_.f_91074_, rank)) {
                GuiDraw.drawText(this.f_96541_, pose, challenge.getRequiredRankMessage(rank), this.rowLeft() + ROW_WIDTH + 4, top + 6);
            }
        }
    }

    /**
     * The row picked last, or -1 before any pick.
     */
    private int selectedIndex = -1;

    /**
     * The row picked last as a loadout cell on the screen, or null before any pick (the dummy
     * player previews its class).
     */
    public LoadoutSlot getSelectedSlot() {
        if (this.selectedIndex < 0 || this.selectedIndex >= this.slots.size()) {
            return null;
        }
        Slot slot = this.slots.get(this.selectedIndex);
        return new LoadoutSlot(this.rowLeft(), this.rowTop(this.selectedIndex), slot.loadout(), ROW_WIDTH, ROW_HEIGHT, slot.lines(), this.selectedIndex);
    }

    /**
     * One row of the screen.
     */
    public record Slot(Loadout loadout, String[] lines, int count) {
    }
}
