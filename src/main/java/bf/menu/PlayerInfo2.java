/*
 * A scoreboard menu tab at tabIndex 2 for the player stat category, reading its scores from the
 * shared ClientConfig.playerScores map.
 */
package bf.menu;

import client.config.ClientConfig;
import bf.textpanel.StatCategory;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public final class PlayerInfo2 extends MenuTab {
   public PlayerInfo2() {
      super(Component.m_237115_("bf.screen.menu.scoreboard.players"));
      this.tabIndex = 2;
   }

   @Override
   public Object2IntMap<UUID> getScores() {
      return ClientConfig.playerScores;
   }

   @Override
   public StatCategory.Type getCategory() {
      return StatCategory.Type.PLAYER;
   }
}
