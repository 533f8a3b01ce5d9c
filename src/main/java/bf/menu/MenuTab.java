package bf.menu;

import bf.textpanel.StatCategory;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * A scoreboard tab of the main menu: the entries of {@link #getScores()} ranked from the highest
 * score down, at most {@link #ROWS} of them, each with its place, name and score.
 */
public abstract class MenuTab extends LinkOpener {
    public static final int ROWS = 15;

    protected MenuTab(Component title) {
        super(title, title);
    }

    /** The scores to rank, by player. */
    public abstract Object2IntMap<UUID> getScores();

    public abstract StatCategory.Type getCategory();

    /** The ranked players, best first; equal scores keep the order of their UUIDs. */
    public ObjectList<UUID> getRanking() {
        ObjectList<UUID> ranking = new ObjectArrayList<>(this.getScores().keySet());
        ranking.sort(Comparator.<UUID>comparingInt(uuid -> -this.getScores().getInt(uuid)).thenComparing(Comparator.naturalOrder()));
        return ranking.size() > ROWS ? new ObjectArrayList<>(ranking.subList(0, ROWS)) : ranking;
    }

    /** The ranked players' names come from the cloud: their data is asked for as the tab opens. */
    @Override
    public void init() {
        super.init();
        this.getRanking().forEach(uuid -> bf.inventory.RequestQueue.sendClientRequest(com.cyvovia.bflib.cloud.RequestType.PLAYER_DATA, uuid));
    }

    @Override
    public void render(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        super.render(stack, mouseX, mouseY, partialTicks);
        int left = this.f_96543_ / 2 - 120;
        int top = 55;
        GuiDraw.drawText(this.f_96541_, stack, Component.m_237115_(this.getCategory().getTranslationKey()).m_130940_(ChatFormatting.BOLD), left, top);
        ObjectList<UUID> ranking = this.getRanking();
        for (int i = 0; i < ranking.size(); i++) {
            UUID uuid = ranking.get(i);
            String name = PlayerDataCache.getCloudData(uuid).getUsername();
            int y = top + 12 + i * 10;
            GuiDraw.drawText(this.f_96541_, stack, Component.m_237113_("#" + (i + 1) + " " + (name.isEmpty() ? uuid.toString().substring(0, 8) : name)), left, y);
            GuiDraw.drawTextRight(this.f_96541_, stack, Component.m_237113_(Integer.toString(this.getScores().getInt(uuid))), left + 240, y);
        }
    }
}
