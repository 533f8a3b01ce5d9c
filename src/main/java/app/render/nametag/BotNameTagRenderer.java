/*
 * Builds name tags for bots. The label is prefixed with "BOT " and the bot's name is coloured with
 * its team's style, while the visibility checks come from the parent class.
 */
package app.render.nametag;

import bf.game.GameHud;
import bf.game.GameSession;
import bf.game.Team2;

import soldafen.bot.BotEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.client.event.RenderNameTagEvent;

public class BotNameTagRenderer extends LivingNameTagRenderer<BotEntity> {
    @Override
    public boolean shouldRenderTag(
            RenderNameTagEvent event,
            BotEntity bot,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam
    ) {
        if (!super.shouldRenderTag(event, bot, gameSession, gameHud, targetTeam))
            return false;

        MutableComponent component = Component.m_237113_(bot.m_6302_());

        // When the bot's team name matches no team, the name keeps its default style but the tag
        // is still shown.
        Team2 botTeam = gameSession.getGameMode().getTeamByName(bot.getTeamName());
        if (botTeam != null)
            component.m_130948_(botTeam.getStyle());

        event.setContent(Component.m_237113_("BOT ").m_7220_(component));
        return true;
    }

    @Override
    public String getPlayerName(BotEntity bot, GameSession<?, ?, ?, ?> gameSession) {
        // The parent compares this value with the target team's name, so a bot's tag shows only
        // when its team name equals that name.
        return bot.getTeamName();
    }

    @Override
    public String getLoadoutName(BotEntity bot, GameSession<?, ?, ?, ?> gameSession) {
        return bot.getBotClass();
    }
}
