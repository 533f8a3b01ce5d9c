// Stand-in for Minecraft's client game mode: what the local player's clicks do on the client, and the packets that carry them to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private int carriedIndex;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** tick: a newly selected hotbar slot goes to the server. */
    public void tick() {
        ensureHasSentCarriedItem();
    }

    private void ensureHasSentCarriedItem() {
        int selected = minecraft.f_91074_.m_150109_().f_35977_;
        if (selected != carriedIndex) {
            carriedIndex = selected;
            minecraft.f_91074_.f_108617_.m_104955_(new ServerboundSetCarriedItemPacket(selected));
        }
    }

    /** interact: the right-click on an entity goes to the server, then the player's own interaction with the client's entity. */
    public InteractionResult interact(LocalPlayer player, Entity entity, InteractionHand hand) {
        ensureHasSentCarriedItem();
        player.f_108617_.m_104955_(ServerboundInteractPacket.createInteractionPacket(entity, player.m_6144_(), hand));
        return player.m_5833_() ? InteractionResult.PASS : player.m_36157_(entity, hand);
    }

    /** attack: the blow goes to the server, then the player's own attack on the client's entity. */
    public void attack(LocalPlayer player, Entity target) {
        ensureHasSentCarriedItem();
        player.f_108617_.m_104955_(ServerboundInteractPacket.createAttackPacket(target, player.m_6144_()));
        if (!player.m_5833_()) {
            player.m_5706_(target);
        }
    }

    /** useItemOn: Forge's right-click-block event on the client, then the packet (the server posts its own). */
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        ensureHasSentCarriedItem();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_());
        InteractionResult result = MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
        player.f_108617_.m_104955_(new ServerboundUseItemOnPacket(hand, hit));
        return result;
    }

    /** useItem: the player's place and look go to the server, the item is used on the client, then the packet has the server use it. */
    public InteractionResult useItem(LocalPlayer player, InteractionHand hand) {
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }
        ensureHasSentCarriedItem();
        player.f_108617_.m_104955_(new ServerboundMovePlayerPacket(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), true, true));
        InteractionResult result = player.useItemInHand(hand);
        player.f_108617_.m_104955_(new ServerboundUseItemPacket(hand));
        return result;
    }
}
