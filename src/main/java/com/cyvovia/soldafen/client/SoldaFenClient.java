package com.cyvovia.soldafen.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import soldafen.callout.CalloutScreen;

/**
 * The mod's client-only parts that the server can drive through its messages.
 */
@OnlyIn(Dist.CLIENT)
public final class SoldaFenClient {
    private static final SoldaFenClient INSTANCE = new SoldaFenClient();

    private final VoteManager voteManager = new VoteManager();

    private SoldaFenClient() {
    }

    public static SoldaFenClient getInstance() {
        return INSTANCE;
    }

    public VoteManager getVoteManager() {
        return this.voteManager;
    }

    /**
     * Opens the callout and vote menu, where the player casts a {@link bf.network.VotePacket}.
     */
    public static final class VoteManager {
        /**
         * Opens the menu over the game; with no player in a world there is nothing to vote from.
         * The menu closes itself again outside a running match.
         */
        public void openMenu(Minecraft minecraft) {
            if (minecraft.f_91074_ != null) {
                minecraft.m_91152_(new CalloutScreen());
            }
        }
    }
}
