package app.combat.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bf.entity.RocketEntity;
import bf.game.GameCommandHandler;
import bf.game.GameManager;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.network.InteractPacket;
import bf.network.UseHeldItemPacket;
import bf.state.State;
import game.teamdeathmatch.TeamDeathmatchMode;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class WeaponEventsTest {

    @Test
    void aCancelledUseFiresNoShot() {
        ServerPlayer player = TestGame.get().serverPlayer("Tester");
        ItemStack launcher = new ItemStack(ModItems.gun_panzerfaust.get());
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, WeaponEvents.WeaponUseEvent.class, e -> e.setCanceled(e.getStack() == launcher));
        launcher.m_41784_().m_128405_("ammo", 1);
        player.m_21008_(InteractionHand.MAIN_HAND, launcher);
        var area = player.m_20191_().m_82377_(2, 2, 2);
        int before = player.m_9236_().m_45976_(RocketEntity.class, area).size();
        UseHeldItemPacket.handle(new UseHeldItemPacket(), () -> new NetworkEvent.Context(player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_SERVER));
        assertEquals(before, player.m_9236_().m_45976_(RocketEntity.class, area).size());
        assertEquals(1, launcher.m_41784_().m_128451_("ammo"), "no round is spent");
    }

    /** The colt's 8 headshot damage, its multiplier doubled by a listener: 16 taken. */
    @Test
    void aDoubledMultiplierDoublesTheDamage() {
        ItemStack colt = new ItemStack(ModItems.gun_colt.get());
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, WeaponEvents.DamageEvent.class, e -> {
            if (e.getStack() == colt) e.setMultiplier(e.getMultiplier() * 2);
        });
        assertEquals(4F, headshot(colt, "Doubled", 0));
    }

    /** Through 10% of wall the colt's 8 would be 7.2; a game whose floor is half cuts it to 4. */
    @Test
    void theGamesReductionFloorCutsTheWallbang() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode tdm = new TeamDeathmatchMode();
        GameManager.getInstance().setCurrentGame(host.minecraft, new GameSession("tdm", "Half floor") {
            public GameMode getGameMode() { return tdm.getGameMode(); }
            public Object getListener() { return null; }
            public Object getHud() { return null; }
            public GameCommandHandler getCommandHandler() { return null; }
            public State<?> createState() { return null; }
            public void tickWorld(Level level, ObjectList players) { }
            public boolean assignTeam(ServerPlayer player, String... args) { return false; }
            public double getMinimumReduction() { return 0.5; }
        });
        try {
            assertEquals(16F, headshot(new ItemStack(ModItems.gun_colt.get()), "Floored", 10));
        } finally {
            GameManager.getInstance().setCurrentGame(host.minecraft, null);
        }
    }

    /** The tester's hit on a newly joined player through depth% of wall, as the client reports it: the health left. */
    private static float headshot(ItemStack gun, String targetName, int depth) {
        IntegratedGame host = TestGame.get();
        ServerPlayer shooter = host.serverPlayer("Tester");
        ServerPlayer target = host.joinOtherPlayer(targetName);
        shooter.f_19797_ = 21;
        shooter.m_21008_(InteractionHand.MAIN_HAND, gun);
        target.m_6021_(shooter.m_20185_() + 5, shooter.m_20186_(), shooter.m_20189_());
        InteractPacket.handle(new InteractPacket(target.m_19879_(), true, depth, target.m_20182_(), System.currentTimeMillis(), Direction.UP),
                () -> new NetworkEvent.Context(shooter.f_8906_.f_9742_, NetworkDirection.PLAY_TO_SERVER));
        return target.m_21223_();
    }
}
