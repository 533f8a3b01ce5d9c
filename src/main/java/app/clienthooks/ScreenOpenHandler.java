/*
 * Intercepts screens as they open and swaps or cancels some of them. The title screen becomes the
 * intro, login or lobby screen, and pause becomes CooldownTimers during a game. A
 * DisconnectedScreen becomes a DisconnectScreen built around a new LobbyScreen. The inventory is
 * blocked in a game unless the HUD's lobby is open. The title and pause cases return early, while
 * the link, disconnect and inventory checks can all apply to one event.
 */
package app.clienthooks;

import com.cyvovia.soldafen.client.ClientManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.intro.SoldaFenIntroScreen;
import bf.intro.Ww2IntroScreen;
import bf.menu.LinkOpener;
import bf.menu.LobbyScreen;
import bf.overlay2.CooldownTimers;
import bf.prompt.DisconnectScreen;
import bf.prompt.LoginScreen;

@OnlyIn(Dist.CLIENT)
public final class ScreenOpenHandler {

    public static void onScreenOpening(ScreenEvent.Opening opening) {
        Minecraft minecraft = Minecraft.m_91087_();
        GameSession<?, ?, ?, ?> gameSession = GameManager.getInstance().getCurrentGame();

        if (opening.getScreen() instanceof TitleScreen) {
            // Once the intro has transitioned, the title screen goes straight to the lobby (the
            // login screen first until its proceed has been clicked).
            opening.setNewScreen(SoldaFenIntroScreen.transitioned ? (LoginScreen.hasProceeded() ? new LobbyScreen() : new LoginScreen()) : new Ww2IntroScreen());
            return;
        }
        if (opening.getScreen() instanceof PauseScreen && gameSession != null) {
            opening.setNewScreen(new CooldownTimers());
            return;
        }
        // When a LinkOpener opens while f_91080_ holds another one, the incoming screen gets the
        // current one's links appended after its own.
        if (opening.getScreen() instanceof LinkOpener linkOpener && minecraft.f_91080_ instanceof LinkOpener linkOpener1) {
            linkOpener.getLinks().addAll(linkOpener1.getLinks());
        }
        // Skips DisconnectScreen, which is itself a DisconnectedScreen, so only other disconnect
        // screens are replaced.
        if (opening.getScreen() instanceof DisconnectedScreen disconnectedScreen && !(disconnectedScreen instanceof DisconnectScreen)) {
            // Matchmaking server data is cleared before the replacement is built.
            ClientManager.getInstance().matchmaking.clearMMServerData();

            // The reason comes from the private field f_95988_ by reflection and is passed with
            // m_96636_() to DisconnectScreen.
            Component pReason = (Component) ObfuscationReflectionHelper.getPrivateValue(DisconnectedScreen.class, disconnectedScreen, "f_95988_");
            opening.setNewScreen(new DisconnectScreen(new LobbyScreen(), disconnectedScreen.m_96636_(), pReason));
        }

        // Cancels the inventory while f_91073_ and a game session exist, unless the HUD is a
        // GameHud with its lobby open; any other HUD type also cancels it.
        if (minecraft.f_91073_ != null
                && opening.getScreen() instanceof InventoryScreen
                && gameSession != null
                && !(gameSession.getHud() instanceof bf.game.GameHud<?> hud && hud.isLobbyOpen()))
            opening.setCanceled(true);
    }
}
