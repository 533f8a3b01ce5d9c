package com.cyvovia.soldafen.cloud.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.popup.PopupScreen;

import bf.prompt.BaseScreen;
import bf.rules.RulesScreen;

import client.config.ClientConfig;

import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.cloud.common.PopupType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientCloudManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** The cloud's info packets, read from the bytes the cloud sends and run on the client thread. */
class CloudInfoPacketsTest {

    private interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    private static void receive(TcpPacketCustomPayload packet, Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.write(new DataOutputStream(bytes));
        packet.readPacketFromStream(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        packet.processPacketOnMainThread(null);
    }

    /** Stats replace the online counts and scores; the rules popup leads to the rules and OK goes back. */
    @Test
    void statsPopupAndReload() throws IOException {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        UUID player = UUID.randomUUID();
        FDSTagCompound stats = new FDSTagCompound("cloudstats");
        stats.setInteger("usersOnline", 7);
        stats.setInteger("usersOnlineGamemodeCount", 1);
        stats.setString("usersOnlineGamemode0", "tdm");
        stats.setInteger("usersOnlineGamemode0Count", 4);
        stats.setString("scoreboardResetTime", "oops");
        stats.setInteger("playerScoreCount", 1);
        stats.setUUID("player_0", player);
        stats.setInteger("player_score_0", 30);
        receive(new CloudStatsPacket(), stats::writeData);
        assertEquals(7, ClientCloudManager.playersOnline);
        assertEquals(4, ClientConfig.gamemodePlayerCounts.get("tdm"));
        assertEquals(30, ClientConfig.playerScores.get(player));

        BaseScreen lobby = new BaseScreen(Component.m_237113_("lobby")) {
            @Override
            public void addButtons() {
                this.m_142416_(new app.popup.ActionButton(0, 0, 10, 10, Component.m_237113_("x"), b -> { }));
            }
        };
        minecraft.m_91152_(lobby);
        Widget before = lobby.f_169369_.get(0);
        receive(new ReloadPacket(), out -> { });
        assertNotSame(before, lobby.f_169369_.get(0));

        receive(new PopupPacket(), out -> {
            out.writeUTF("bf.cloud.popup.rules");
            out.writeUTF("Read the rules");
            out.writeByte(PopupType.RULES.ordinal());
        });
        PopupScreen popup = assertInstanceOf(PopupScreen.class, minecraft.f_91080_);
        ScreenInput.click(popup, "bf.cloud.popup.rules.button");
        assertInstanceOf(RulesScreen.class, minecraft.f_91080_);
        minecraft.m_91152_(popup);
        ScreenInput.click(popup, "bf.message.okay");
        assertSame(lobby, minecraft.f_91080_);
    }
}
