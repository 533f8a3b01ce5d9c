/*
 * Drives per-tick client logic from one client tick event. In both phases it may force the
 * first-person camera during an active round, and it sets f_92062_ to false while riding a
 * VehicleEntity. On the END phase it advances a four-step counter and gathers player data, cloud
 * data, world presence and a covered-by-blocks flag once. It then hands those shared values to a
 * fixed list of tick modules in registration order, so each module sees identical inputs for that
 * tick.
 */
package app.clienthooks;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import app.clienttick.ArmSwayValues;
import app.clienttick.BiomeEffectsTicker;
import app.clienttick.ClientManagerTicker;
import app.clienttick.ClientTickModule10;
import app.clienttick.ClientTickModule11;
import app.clienttick.ClientTickModule12;
import app.clienttick.ClientTickModule2;
import app.clienttick.ClientTickModule9;
import app.clienttick.FallingBlockClearer;
import app.clienttick.GameTickUpdater;
import app.clienttick.GunAnimationTicker;
import app.clienttick.HealthDamageTracker;
import app.clienttick.HeartbeatTicker;
import app.clienttick.ViewBobbing;
import app.vehicle.VehicleEntity;
import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;
import tracer.BulletTracer;
import net.minecraft.Util;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

@OnlyIn(Dist.CLIENT)
public final class ClientTickHandler {

    /**
     * Public mutable list of BulletTracer objects; nothing in this class reads or writes it.
     */
    public static final ObjectList<BulletTracer> entries = new ObjectArrayList<>();

    /**
     * Modules are built once when the class loads, and list order is call order on every END tick:
     * ClientManagerTicker runs first and FallingBlockClearer last.
     */
    private static final ObjectList<ClientTickHandler2> tickModules = Util.m_137469_(new ObjectArrayList<>(), es -> {
        es.add(new ClientManagerTicker());
        es.add(new ClientTickModule2());
        es.add(new ViewBobbing());
        es.add(new HeartbeatTicker());
        es.add(new HealthDamageTracker());
        es.add(new ArmSwayValues());
        es.add(new GunAnimationTicker());
        es.add(new BiomeEffectsTicker());
        es.add(new ClientTickModule9());
        es.add(new ClientTickModule10());
        es.add(new ClientTickModule11());
        es.add(new ClientTickModule12());
        es.add(new GameTickUpdater());
        es.add(new FallingBlockClearer());
    });

    /**
     * Cycles 1, 2, 3, 0 across END ticks: starting at 0 it becomes 1, 2 and 3, then 4 exceeds 3
     * and resets to 0, giving modules a period of four ticks.
     */
    public static int tickCounter = 0;

    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        GameSession<?, ?, ?, ?> gameSession = GameManager.getInstance().getCurrentGame();

        // Runs in both phases. While a game's round is on, the camera is forced to
        // FIRST_PERSON whenever m_92176_().m_90612_() is false.
        if (!minecraft.f_91066_.m_92176_().m_90612_()
                && gameSession != null
                && gameSession.getHud() instanceof GameHud<?> hud && !hud.isBetweenRounds()) {
            minecraft.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        }

        // Needs a non-null f_91074_ and, like the camera rule, runs before the phase test, so
        // f_92062_ is set to false on both START and END.
        if (minecraft.f_91074_ != null) {
            Entity vehicle = minecraft.f_91074_.m_20202_();

            if (vehicle instanceof VehicleEntity) {
                minecraft.f_91066_.f_92062_ = false;
            }
        }

        // Everything below runs once per tick, on END only.
        if (event.phase != TickEvent.Phase.END) {
            return;
        } else {
            if (++tickCounter > 3) {
                tickCounter = 0;
            }

            // Also guards the playerCovered expression: when false, short-circuiting keeps the
            // height lookup from touching a null f_91073_ or f_91074_.
            boolean hasWorld = minecraft.f_91073_ != null && minecraft.f_91074_ != null;
            PlayerData playerData = PlayerDataCache.getPlayerData(minecraft);
            bf.inventory.PlayerData cloudData = PlayerDataCache.getCloudData(minecraft);
            // True when the motion-blocking height above the player's column is higher than the player.
            boolean playerCovered = hasWorld && minecraft.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING, Mth.m_14107_(minecraft.f_91074_.m_20185_()), Mth.m_14107_(minecraft.f_91074_.m_20189_())) > Mth.m_14143_((float)minecraft.f_91074_.m_20186_());
            // Example for playerCovered: y 64.7 floors to 64, and a heightmap value of 70 at the
            // floored x/z gives true. gameSession is passed even when null, and the final flag
            // tells each module whether it exists.
            tickModules.forEach(es -> {
                es.onClientTick(event, minecraft, playerData, cloudData, gameSession, hasWorld, playerCovered, gameSession != null);
            });
        }
    }
}
