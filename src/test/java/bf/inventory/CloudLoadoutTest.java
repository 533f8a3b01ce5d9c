package bf.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import app.armory.GunItem;
import app.armory.GunItem2;

import bf.loadout.ArmorLoadout;
import bf.loadout.ArmoryContext;
import bf.player.InviteButton;
import bf.player.SearchButton;
import bf.menu.LobbyScreen;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientSocialManager;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** The cloud profile's equipped items and the lobby buttons' rules. */
class CloudLoadoutTest {

    @Test
    void gunDefaultsKeepOneSkinPerGunAndAnUnownedStackIsNotEquipped() {
        UUID player = UUID.randomUUID();
        GunItem2 guns = new GunItem2();
        guns.setUuidFor("s1", new GunItem(9101, "Kar 98", ""));
        guns.setUuidFor("s2", new GunItem(9102, "Kar 98", ""));
        guns.setUuidFor("s3", new GunItem(9103, "Thompson", ""));
        FDSTagCompound tag = new FDSTagCompound("itemDefault0");
        guns.writeToTag(tag);
        ItemLoader.loadPlayerItem(player, ItemType.GUN.ordinal(), tag, true);
        ItemLoader.loadPlayerItem(player, ItemType.ARMOR.ordinal(), new FDSTagCompound("itemDefault1"), true);

        PlayerData data = PlayerDataCache.getCloudData(player);
        GunItem2 loaded = assertInstanceOf(GunItem2.class, data.items.get(ItemType.GUN));
        assertEquals("s2", loaded.getUuidFor("kar_98"), "the later skin of a gun replaces the earlier");
        assertEquals(2, loaded.uuidByGunId.size());
        assertFalse(assertInstanceOf(ArmorLoadout.class, data.items.get(ItemType.ARMOR)).isEquipped());
        assertNull(data.getEquippedItem(ItemType.GUN, "thompson"), "s3 is not an owned stack");
        data.getInventory().addStack(new ArmoryContext("s3", 9103));
        assertEquals(9103, data.getEquippedItem(ItemType.GUN, "thompson").getItemId());
    }

    @Test
    void onlyTheHostSearchesAndInvitesStopAtAFullParty() throws InterruptedException {
        IntegratedGame game = TestGame.get();
        UUID self = game.minecraft.m_91094_().m_240411_();
        PlayerData data = PlayerDataCache.getCloudData(game.minecraft);
        for (int i = 0; i < 100 && !data.getUsername().equals("Tester"); i++) {
            game.tick(); // signed in to the cloud, which has sent the (empty) friend list
            Thread.sleep(5);
        }
        List<UUID> friends = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            friends.add(UUID.randomUUID());
        }
        ClientSocialManager.getInstance().updatePlayerLists(friends, List.of());
        FDSTagCompound partyTag = new FDSTagCompound("party");
        partyTag.setUUID("host", friends.get(0));
        partyTag.setUUIDArrayList("members", new ArrayList<>(List.of(self)));
        partyTag.setStringArrayList("maps", new ArrayList<>());
        Party party = new Party();
        party.readFrom(partyTag);
        data.setParty(party);
        LobbyScreen lobby = new LobbyScreen();
        int sent = game.cloud.received.size();
        new SearchButton(0, 0, 15, 15, lobby).mouseClicked(game.minecraft, 5, 5, 0);
        new InviteButton(0, 0, 15, 15, lobby).mouseClicked(game.minecraft, 5, 5, 0);
        assertFalse(LobbyScreen.isSearching(), "a member does not search");

        partyTag.setUUID("host", self);
        partyTag.setUUIDArrayList("members", new ArrayList<>(List.of(friends.get(0))));
        party.readFrom(partyTag);
        new InviteButton(0, 0, 15, 15, lobby).mouseClicked(game.minecraft, 5, 5, 0);
        com.cyvovia.soldafen.client.ClientCloudManager.sendPacket(new bf.clientpackets.ResetPacket());
        for (int i = 0; i < 100 && !game.cloud.received.get(game.cloud.received.size() - 1).equals("ResetPacket"); i++) {
            Thread.sleep(5);
        }
        long invites = game.cloud.received.stream().skip(sent).filter(line -> line.startsWith("PlayerIdPacket")).count();
        assertEquals(3, invites, "a party of 2 has room for 3, the friend already in it is skipped");
        data.setParty(null);
    }
}
