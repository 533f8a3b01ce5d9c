package com.cyvovia.soldafen.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.client.gui.player.PlayerCardPanel;
import app.clienthooks.LogoutHandler;

import bf.armory.ArmoryScreen;
import bf.clientpackets.KickPlayerPacket;
import bf.clientpackets.NamePacket;
import bf.clientpackets.PlayerIdPacket;
import bf.accountpackets.AccountRequestPacket;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.inventory.PlayerData;
import bf.menu.LobbyScreen;
import bf.player.InviteButton;
import bf.player.SearchButton;

import client.config.ClientConfig;

import com.cyvovia.bflib.cloud.TcpConnection;
import com.cyvovia.bflib.cloud.common.SoldaFenEvent;
import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.ClientSocialManager;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.server.ServerCloudSession;
import com.mojang.blaze3d.vertex.PoseStack;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import quanofen.StringPacket;
import quanofen.TwoStringPacket;

/** The cloud jobs over the loopback link to the cloud service stand-in, from the started game. */
class CloudLinkTest {
    private final IntegratedGame game = TestGame.get();
    private final Minecraft minecraft = this.game.minecraft;
    private final UUID self = this.minecraft.m_91094_().m_240411_();

    private boolean received(String line) {
        return this.game.cloud.received.contains(line);
    }

    /** Another player's client, signed in to the cloud (outside the game). */
    private TcpConnection otherClient(UUID uuid, String name) throws IOException, InterruptedException {
        Ticks.until(this.game, () -> this.received("AccountRequestPacket " + this.self + " Tester"));
        TcpConnection client = new TcpConnection(CloudConnection.getHost(), CloudConnection.getPort());
        client.sendPacket(new AccountRequestPacket(uuid, name));
        Ticks.until(this.game, () -> this.received("AccountRequestPacket " + uuid + " " + name));
        return client;
    }

    private PlayerData profile() {
        return PlayerDataCache.getCloudData(this.minecraft);
    }

    @Test
    void loginRequestsThePlayersDataAndTheCloudFillsTheProfile() throws InterruptedException {
        Ticks.until(this.game, () -> this.profile().getUsername().equals("Tester")
                && this.game.cloud.received.stream().anyMatch(line -> line.startsWith("PayloadPacket") && line.contains(" " + this.self + ":0")));
        assertTrue(ServerCloudSession.getInstance().isOnline(), "the server's session was acknowledged");
    }

    @Test
    void ownedStacksAndDefaultsReachTheArmoryAndRemovalIsSent() throws InterruptedException {
        Ticks.until(this.game, () -> this.received("AccountRequestPacket " + this.self + " Tester"));
        String coin = this.game.cloud.giveStack(this.self, 4101);
        Ticks.until(this.game, () -> this.profile().getInventory().findStackByUuid(coin) != null);
        FDSTagCompound equipped = new FDSTagCompound("default");
        equipped.setString("uuid", coin);
        this.game.cloud.setItemDefault(this.self, ItemType.COIN.ordinal(), equipped);
        this.minecraft.m_91152_(new ArmoryScreen());
        Ticks.until(this.game, () -> this.profile().getEquippedItem(ItemType.COIN, "-1") != null);
        this.profile().getInventory().removeStackAndSync(this.profile().getEquippedItem(ItemType.COIN, "-1"));
        Ticks.until(this.game, () -> !this.game.cloud.getStacks(this.self).contains(coin));
        this.game.cloud.takeStack(this.self, this.game.cloud.giveStack(this.self, 4102));
        Ticks.until(this.game, () -> this.profile().getInventory().getStacks().isEmpty());
        this.minecraft.m_91152_(null);
    }

    @Test
    void statsEventsAndMessagesArriveAndTheScoreboardTabRanksThePlayers() throws InterruptedException {
        Ticks.until(this.game, () -> this.received("AccountRequestPacket " + this.self + " Tester"));
        net.minecraft.server.level.ServerPlayer rank = this.game.joinOtherPlayer("Rank");
        this.game.cloud.setScore(rank.m_20148_(), "Rank", 90);
        this.game.cloud.setScore(this.self, 77);
        this.game.cloud.pushStats(0L);
        SoldaFenEvent event = new SoldaFenEvent();
        event.title = "Double exp weekend";
        this.game.cloud.pushEvents(List.of(event));
        this.game.cloud.pushMessage(this.self, "Ann", "bf.message.friend.poke", "Ann");
        Ticks.until(this.game, () -> ClientConfig.playerScores.getInt(this.self) == 77 && !ClientManager.getInstance().cloudData.events.isEmpty());
        assertTrue(ClientCloudManager.playersOnline >= 1);
        this.minecraft.m_91152_(new LobbyScreen());
        com.cyvovia.soldafen.ScreenInput.click(this.minecraft.f_91080_, "BF.SCREEN.MENU.SCOREBOARD.PLAYERS");
        assertInstanceOf(bf.menu.PlayerInfo2.class, this.minecraft.f_91080_, "the tab bar's scoreboard tab");
        Ticks.until(this.game, () -> String.join("|", this.minecraft.f_91062_.drawn).contains("#1 Rank|90|#2 Tester|77"));
        this.minecraft.m_91152_(null);
        this.game.leave(rank);
        assertEquals("Double exp weekend", ClientManager.getInstance().cloudData.events.get(0).title);
        Ticks.until(this.game, () -> this.minecraft.f_91065_.m_93076_().getMessages().stream().anyMatch(line -> line.getString().contains("[Ann]")));
    }

    @Test
    void friendsAreAddedByNameOnBothSidesAndPokesReachTheCloud() throws IOException, InterruptedException {
        UUID ann = UUID.randomUUID();
        TcpConnection annClient = this.otherClient(ann, "Ann");
        ClientCloudManager.sendPacket(new StringPacket("Ann"));
        annClient.sendPacket(new StringPacket("Tester"));
        Ticks.until(this.game, () -> ClientSocialManager.getInstance().isFriend(ann));
        assertTrue(this.game.cloud.getFriends(ann).contains(this.self));
        ClientCloudManager.sendPacket(new TwoStringPacket(ann.toString(), "over here"));
        Ticks.until(this.game, () -> this.received("TwoStringPacket " + ann + " over here"));
        annClient.close();
    }

    @Test
    void partyInviteOpensTheLobbyThenChatKickInviteAndReset() throws IOException, InterruptedException {
        UUID bob = UUID.randomUUID();
        TcpConnection bobClient = this.otherClient(bob, "Bob");
        bobClient.sendPacket(new PlayerIdPacket(this.self));
        Ticks.until(this.game, () -> this.minecraft.f_91080_ instanceof LobbyScreen && this.profile().getParty() != null);
        assertTrue(this.profile().getParty().isHost(bob));
        PlayerCardPanel card = new PlayerCardPanel(0, 0, 241, 130, this.minecraft.f_91080_);
        card.render(this.minecraft, new PoseStack(), 0, 0, 1.0F);
        // Each member stands in the card as a dummy player, turning as the frames pass.
        Ticks.until(this.game, () -> com.cyvovia.soldafen.client.gui.GuiDraw.dummyPlayers.playersByUuid.get(bob).angle > 0.0F);
        ClientCloudManager.sendPacket(new NamePacket("ready?"));
        Ticks.until(this.game, () -> LobbyScreen.chatMessages.stream().anyMatch(line -> line.getKiller().equals("Tester") && line.getVictim().equals("ready?")));
        bobClient.sendPacket(new KickPlayerPacket(this.self));
        Ticks.until(this.game, () -> this.profile().getParty() == null);

        ClientSocialManager.getInstance().updatePlayerLists(List.of(bob), List.of());
        LobbyScreen lobby = assertInstanceOf(LobbyScreen.class, this.minecraft.f_91080_);
        new InviteButton(0, 0, 15, 15, lobby).mouseClicked(this.minecraft, 5, 5, 0);
        Ticks.until(this.game, () -> this.profile().getParty() != null && this.profile().getParty().getAllPlayers().contains(bob));
        assertTrue(this.profile().getParty().isHost(this.self));
        LogoutHandler.onLoggingOut(null);
        Ticks.until(this.game, () -> this.profile().getParty() == null);
        assertTrue(this.received("ResetPacket"));
        card.render(this.minecraft, new PoseStack(), 0, 0, 1.0F);
        bobClient.close();
        this.minecraft.m_91152_(null);
    }

    @Test
    void searchFindsAJoinableGameAndASecondClickCancels() throws InterruptedException {
        GameSession<?, ?, ?, ?> match = GameManager.getInstance().createGame("tdm");
        match.setName("cloudmatch");
        GameManager.getInstance().games.put("cloudmatch", match);
        int lists = (int) this.game.cloud.received.stream().filter(line -> line.startsWith("ServerListPacket")).count();
        Ticks.until(this.game, () -> this.game.cloud.received.stream().filter(line -> line.startsWith("ServerListPacket")).count() > lists);
        ClientManager.getInstance().getMatchmaking().clearMMServerData();
        SearchButton search = new SearchButton(0, 0, 15, 15, new LobbyScreen());
        search.mouseClicked(this.minecraft, 5, 5, 0);
        assertTrue(LobbyScreen.isSearching());
        Ticks.until(this.game, () -> ClientManager.getInstance().getMatchmaking().hasServerData());
        assertTrue(GameManager.getInstance().games.values().stream().anyMatch(g -> g.getId().equals(ClientManager.getInstance().getMatchmaking().getServerId())));
        search.mouseClicked(this.minecraft, 5, 5, 0);
        Ticks.until(this.game, () -> !LobbyScreen.isSearching());
        GameManager.getInstance().games.remove("cloudmatch");
    }

    @Test
    void theServerReportsWinsAndShowsCloudNotices() throws InterruptedException {
        Ticks.until(this.game, () -> ServerCloudSession.getInstance().isOnline());
        TeamDeathmatchMode match = (TeamDeathmatchMode) GameManager.getInstance().createGame("tdm");
        match.setName("noticed");
        GameManager.getInstance().games.put("noticed", match);
        match.join(this.game.serverPlayer("Tester"));
        this.game.cloud.pushNotification("Restart in 5 minutes", this.self);
        Ticks.until(this.game, () -> this.minecraft.f_91065_.m_93076_().getMessages().stream().anyMatch(line -> line.getString().equals("[Cloud] Restart in 5 minutes")));
        match.addResults(match.getTeams().getTeamByName("Allies"), match.getGameMode().getPlayers());
        Ticks.until(this.game, () -> this.game.cloud.received.stream().anyMatch(line -> line.startsWith("PlayerStatusPacket " + this.self + " achievement")));
        bf.game.PlayerUtil.unfreezePlayers(match.getGameMode().getPlayers());
        GameManager.getInstance().games.remove("noticed");
    }

    @Test
    void requestsGoAtMostEightPayloadsPerFlush() throws InterruptedException {
        Ticks.until(this.game, () -> this.received("AccountRequestPacket " + this.self + " Tester"));
        for (int i = 0; i < 70; i++) {
            SoldaFen.getInstance().getCloudRequestHandler().queuePlayerRequest(com.cyvovia.bflib.cloud.RequestType.PLAYER_DATA, UUID.randomUUID());
        }
        long before = this.payloads();
        Ticks.until(this.game, () -> this.payloads() >= before + 8);
        Thread.sleep(50);
        assertEquals(before + 8, this.payloads(), "8 payloads of 8 players, the rest waits");
        Ticks.until(this.game, () -> this.payloads() > before + 8);
    }

    private long payloads() {
        return this.game.cloud.received.stream().filter(line -> line.startsWith("PayloadPacket")).count();
    }
}
