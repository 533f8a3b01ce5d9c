package bf.skin;

import app.maps.MapEnvironment;

import bf.game.GameSession;
import bf.game.Team2;

import com.cyvovia.soldafen.SoldaFen;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * The game skins of players: the uniform of the army their team fields in the game.
 */
public final class PlayerModelRenderer {
    private PlayerModelRenderer() {
    }

    /**
     * The skin of that name in the uniform of the player's team's army, e.g. "rifleman" for a
     * player of a team fielding the US infantry gives ".../nations/usa/infantry/rifleman.png".
     * Null when the player is on none of the teams.
     *
     * @param teams the game's teams, in the game mode's order
     */
    @Nullable
    public static ResourceLocation getSkinTexture(UUID uuid, GameSession<?, ?, ?, ?> session, String skin, ObjectList<?> teams) {
        for (Object entry : teams) {
            if (entry instanceof Team2 team && team.hasPlayer(uuid)) {
                MapEnvironment environment = team.getEnvironment(session);
                return SoldaFen.resourceLocation("textures/skins/game/nations/" + environment.faction.getId() + "/" + environment.unit + "/" + skin + ".png");
            }
        }
        return null;
    }
}
