package app.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.gui.scroll.ScrollList;

import bf.achievement.Achievements;
import bf.serverpackets.PlayerStatusPacket;
import bf.textpanel.AchievementEntry;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.server.ServerCloudManager;

import host.IntegratedGame;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class AchievementsTabTest {

    /** An achievement the game server reports reaches the cloud profile; the tab lists all, marking it unlocked; escape goes back. */
    @Test
    void listsAllAchievementsWithTheUnlockedOnes() {
        IntegratedGame game = TestGame.get();
        UUID self = game.minecraft.m_91094_().m_240411_();
        int id = Achievements.DOMINATOR.getId();
        Ticks.until(game, () -> game.cloud.received.stream().anyMatch(line -> line.startsWith("AccountRequestPacket " + self)));
        ServerCloudManager.sendPacket(new PlayerStatusPacket(self, "achievement", id));
        Ticks.until(game, () -> PlayerDataCache.getCloudData(self).unlockedIds.contains(id));
        AchievementsTab tab = new AchievementsTab(game.minecraft.f_91080_, self);
        game.minecraft.m_91152_(tab);
        ScrollList list = (ScrollList) tab.widgets.get(0);
        assertEquals(Achievements.ACHIEVEMENTS_BY_ID.size(), list.getEntryCount());
        assertEquals(1, list.getEntries().stream().filter(e -> ((AchievementEntry) e).isUnlocked()).count());
        tab.m_7379_();
        assertSame(tab.parent, game.minecraft.f_91080_);
    }
}
