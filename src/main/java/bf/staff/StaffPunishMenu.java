package bf.staff;

import app.popup.ActionButton;

import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.cloud.packet.PlayerPunishPacket;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * The staff's punish menu for one player (opened from PunishScreen with the player's UUID): a
 * reason and one button per duration. A duration sends the punishment to the cloud
 * ({@link PlayerPunishPacket}, by the player's name) and closes the menu; an empty reason, or a
 * player the cloud has not named, is refused.
 */
public final class StaffPunishMenu extends BaseScreen {
    /** The durations offered, in the cloud's form. */
    public static final String[] DURATIONS = {"15m", "30m", "1h", "1d", "7d", "30d"};

    private final UUID target;
    public EditBox reasonField;
    private boolean refused;

    public StaffPunishMenu(Component title, UUID target) {
        super(title);
        this.target = target;
    }

    /** The target's name as the cloud last sent it. */
    public String getTargetName() {
        return PlayerDataCache.getCloudData(this.target).getUsername();
    }

    public boolean isRefused() {
        return this.refused;
    }

    @Override
    public void addWidgets() {
        super.addWidgets();
        String reason = this.reasonField == null ? "" : this.reasonField.m_94155_();
        this.reasonField = new EditBox(this.f_96541_.f_91062_, this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 20, 200, 15, Component.m_237119_());
        this.reasonField.m_94199_(64);
        this.reasonField.m_94144_(reason);
        this.m_142416_(this.reasonField);
    }

    @Override
    public void addButtons() {
        super.addButtons();
        int x = this.f_96543_ / 2 - DURATIONS.length * 36 / 2;
        for (String duration : DURATIONS) {
            this.m_142416_(new ActionButton(x, this.f_96544_ / 2 + 5, 34, 15, Component.m_237113_(duration), button -> this.punish(duration)));
            x += 36;
        }
    }

    private void punish(String duration) {
        String reason = this.reasonField.m_94155_().trim();
        this.refused = reason.isEmpty() || this.getTargetName().isEmpty();
        if (!this.refused) {
            ClientCloudManager.sendPacket(new PlayerPunishPacket(this.getTargetName(), duration, reason));
            this.f_96541_.m_91152_(null);
        }
    }

    @Override
    public void render(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        GuiDraw.drawCenteredText(this.f_96541_, stack, this.title.m_6881_().m_130940_(ChatFormatting.BOLD), this.f_96543_ / 2.0, this.f_96544_ / 2.0 - 50);
        GuiDraw.drawCenteredText(this.f_96541_, stack, Component.m_237113_(this.getTargetName() + " (" + this.target + ")"), this.f_96543_ / 2.0, this.f_96544_ / 2.0 - 36);
        if (this.refused) {
            GuiDraw.drawCenteredText(this.f_96541_, stack, Component.m_237115_("bf.message.prompt.invalid").m_130940_(ChatFormatting.RED), this.f_96543_ / 2.0, this.f_96544_ / 2.0 + 26);
        }
    }
}
