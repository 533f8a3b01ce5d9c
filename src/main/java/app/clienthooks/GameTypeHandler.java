/*
 * Refreshes the world renderer when the local player's own game type changes, comparing the
 * changed entry's profile name with the session user's name so changes for other players are
 * ignored; nothing happens before a world and player exist.
 */
package app.clienthooks;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerChangeGameTypeEvent;

@OnlyIn(Dist.CLIENT)
public class GameTypeHandler {
   public static void onGameTypeChanged(ClientPlayerChangeGameTypeEvent event) {
      Minecraft minecraft = Minecraft.m_91087_();
      if (minecraft.f_91073_ != null && minecraft.f_91074_ != null) {
         if (event.getInfo().m_105312_().getName().equals(minecraft.m_91094_().m_92546_())) {
            minecraft.f_91060_.m_109818_();
            SoldaFen.log("Refreshing world renderer after game-type change to '%s'", event.getNewGameType().m_46405_());
         }
      }
   }
}
