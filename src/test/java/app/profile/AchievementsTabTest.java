package app.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.gui.scroll.ScrollList;

import bf.achievement.Achievements;
import bf.inventory.PlayerData;
import bf.textpanel.AchievementEntry;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class AchievementsTabTest {

    /** The tab lists every achievement, marking those the cloud profile has unlocked; escape goes back. */
    @Test
    void listsAllAchievementsWithTheUnlockedOnes() {
        Minecraft minecraft = TestGame.get().minecraft;
        UUID uuid = UUID.randomUUID();
        FDSTagCompound profile = new FDSTagCompound("playerdata");
        profile.setStringArrayList("achievements", List.of(String.valueOf(Achievements.DOMINATOR.getId())));
        PlayerData.load(uuid, profile);
        AchievementsTab tab = new AchievementsTab(minecraft.f_91080_, uuid);
        minecraft.m_91152_(tab);
        ScrollList list = (ScrollList) tab.widgets.get(0);
        assertEquals(Achievements.ACHIEVEMENTS_BY_ID.size(), list.getEntryCount());
        long unlocked = list.getEntries().stream().filter(e -> ((AchievementEntry) e).isUnlocked()).count();
        assertEquals(1, unlocked);
        tab.m_7379_();
        assertSame(tab.parent, minecraft.f_91080_);
    }
}
