package bf.overlay2;

import bf.game.GameHud;
import bf.game.GameManager;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The game menu while a game runs: it takes the pause screen's place (ScreenOpenHandler), the match
 * goes on behind it, and it offers the way back into the match, the vote-kick prompt and the team menu. {@link #ticks} is the menu's wait:
 * client ticks until its button may be used again; the client tick counts it down to zero.
 */
public final class CooldownTimers extends Screen {

    public static int ticks = 0;
    private Button backButton;

    public CooldownTimers() {
        super(Component.m_237115_("menu.game"));
    }

    @Override
    protected void m_7856_() {
        this.backButton = this.m_142416_(new Button(this.f_96543_ / 2 - 102, this.f_96544_ / 4 + 40, 204, 20,
                Component.m_237115_("menu.returnToGame"), button -> this.f_96541_.m_91152_(null)));
        this.backButton.f_93623_ = ticks <= 0;
        this.m_142416_(new Button(this.f_96543_ / 2 - 102, this.f_96544_ / 4 + 64, 204, 20,
                Component.m_237115_("bf.message.prompt.ingame.votekick"), button -> this.f_96541_.m_91152_(new VoteKickScreen(this))));
        this.m_142416_(new Button(this.f_96543_ / 2 - 102, this.f_96544_ / 4 + 88, 204, 20,
                Component.m_237115_("bf.screen.ingame.loadout"), button -> ((GameHud<?>) GameManager.getInstance().getCurrentGame().getHud()).openTeamMenu(this.f_96541_)));
    }

    @Override
    public void m_86600_() {
        this.backButton.f_93623_ = ticks <= 0;
    }
}
