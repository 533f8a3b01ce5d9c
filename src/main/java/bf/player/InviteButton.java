package bf.player;

import bf.clientpackets.PlayerIdPacket;
import bf.inventory.Party;

import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.client.ClientSocialManager;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Invites the player's friends into the party: one PlayerIdPacket per friend not in it yet, while
 * the party has room. Only the host (or a player outside a party, who becomes its host) invites.
 */
public final class InviteButton extends LobbyButton {
    public InviteButton(int left, int top, int width, int height, Screen screen) {
        super(left, top, width, height, screen, "invite");
    }

    @Override
    protected void press(Minecraft minecraft) {
        UUID self = minecraft.m_91094_().m_240411_();
        Party party = PlayerDataCache.getCloudData(minecraft).getParty();
        if (party != null && !party.isHost(self)) {
            return;
        }
        int size = party == null ? 1 : party.getAllPlayers().size();
        for (UUID friend : ClientSocialManager.getInstance().getFriends()) {
            if (size >= Party.MAX_PARTY_SIZE) {
                break;
            }
            if (party == null || !party.getAllPlayers().contains(friend)) {
                ClientCloudManager.sendPacket(new PlayerIdPacket(friend));
                size++;
            }
        }
    }

    @Override
    public Component getTooltip() {
        return Component.m_237115_("bf.menu.lobby.invite");
    }
}
