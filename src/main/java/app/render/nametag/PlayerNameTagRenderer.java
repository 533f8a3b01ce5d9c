/*
 * Shows a player's tag only when the parent checks pass, the player is not frozen, m_6084_ is
 * true, and the UUID differs from the one given by m_91094_. The label is the rank title derived
 * from the cloud EXP, followed by the display name. It also maps a player to a team name and a
 * selected class, for the parent's visibility test and icon path.
 */
package app.render.nametag;

import bf.game.GameHud;
import bf.game.GameSession;
import bf.game.Team2;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.bflib.cloud.common.player.PlayerRank;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderNameTagEvent;

public class PlayerNameTagRenderer extends LivingNameTagRenderer<Player> {

    @Override
    public boolean shouldRenderTag(
            RenderNameTagEvent event,
            Player player,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam
    ) {
        if (!super.shouldRenderTag(event, player, gameSession, gameHud, targetTeam))
            return false;

        Minecraft minecraft = Minecraft.m_91087_();

        PlayerData playerData = PlayerDataCache.getPlayerData(player);
        UUID uuid = player.m_20148_();

        // && binds tighter than ||, so the UUID test runs only when f_91074_ is non-null, while
        // the frozen and m_6084_ tests always apply.
        if (playerData.isFrozen() || !player.m_6084_() || minecraft.f_91074_ != null && minecraft.m_91094_().m_240411_().equals(uuid))
            return false;

        bf.inventory.PlayerData cloudData = PlayerDataCache.getCloudData(uuid);
        event.setContent(Component.m_237113_(
                        PlayerRank.getRankFromEXP(cloudData.getExp()).getTitle() + " ")
                .m_7220_(cloudData.getDisplayName())
        );

        return true;
    }

    @Override
    public String getPlayerName(Player player, GameSession<?, ?, ?, ?> gameSession) {
        Team2 targetTeam = gameSession.getGameMode().getTeam(player.m_20148_());
        // A player without a team yields "unknown", which matches the target team only if a team
        // is literally named that.
        return targetTeam == null ? "unknown" : targetTeam.getName();
    }

    @Override
    public String getLoadoutName(Player player, GameSession<?, ?, ?, ?> gameSession) {
        String string = gameSession.getPlayerStats(player.m_20148_())
                .getString(StatKeys.SELECTED_CLASS.getKey());
        // Turns a class name such as "Heavy Gunner" into "heavy_gunner" for the loadout icon path.
        // A missing stat gives "unknown".
        return string == null ? "unknown" : string.replace(" ", "_").toLowerCase(Locale.ROOT);
    }
}
