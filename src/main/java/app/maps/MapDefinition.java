/*
 * Builds a registry of playable maps, each a MapDefinition put together from a fluent chain of
 * builder calls when the class is first initialized. The constructor puts every instance into
 * mapsByName, and fromName looks maps up there, falling back to the "Custom" map. Builder methods
 * only write fields or append to lists and return this, so calls in a chain can come in any order.
 * The one exception is that a later setter or a repeated addCutscene for the same event replaces
 * the earlier value. tickEvents drives weighted random events and vehicle spawners, and the
 * client-only methods reset, trigger, tick and render the stored ambient effects and draw a debug
 * overlay.
 */
package app.maps;

import bf.ambient.AmbientEffect;
import bf.ambient.AmbientSound;
import bf.ambient.ArtilleryEmitter;
import bf.ambient.BlockAmbience;
import bf.ambient.BlockEntityAmbience;
import bf.ambient.BlockEntityVehiclePath;
import bf.ambient.BlockRowEffect;
import bf.ambient.FlakEmitter;
import bf.ambient.FloorMistEffect;
import bf.ambient.MapEffect;
import bf.ambient.ParticleEmitter;
import bf.ambient.PathSegment;
import bf.ambient.SurrenderPaperEffect;
import soldafen.bot.BotEntity;
import bf.ambient.ClientEffect;
import soldafen.event.EventSpawner;
import bf.game.GameSession;
import bf.game.GameSession.MapCategory;
import bf.path.GameEvent;
import bf.path.Path;
import bf.point.SpawnPoint;
import bf.point.SpawnerPoint;
import app.util.WeightedEntityPicker;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModBlockEntities;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModParticles;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Definition of a playable map, together with the registry of all defined maps.
 *
 */
public final class MapDefinition {

    /**
     * Declared before every map constant on purpose. Static fields initialize in source order, and
     * each constructor below calls put on this map, so if it were declared after them it would
     * still be null and the first constructor would throw. Keys are the exact, case-sensitive
     * display names, such as "Yard" and "Yards", which are two separate entries.
     */
    public static final Map<String, MapDefinition> mapsByName = new Object2ObjectOpenHashMap<>();

    /**
     * Fallback returned by fromName for any name not in mapsByName. It is the only definition that
     * calls setAmbientEnabled(false). It sets no height range, colours, time, shader or effects,
     * so its fields keep their declared defaults: timeOfDay stays 5000, postShader stays null, and
     * both heights stay 100.01 with heightRangeSet false.
     */
    public final static MapDefinition customMap = new MapDefinition("Custom", "Unknown", MapEnvironment.USA, MapEnvironment.GERMANY, MapCategory.FARMLAND).setAmbientEnabled(false);

    /**
     * Every map constant is built by one expression evaluated during class initialization. Each
     * .get() call on a registry holder here runs once, at that moment, so MapDefinition must not
     * be initialized before those holders can return values. The effect objects are constructed on
     * both sides, but addEffect keeps them only where SoldaFen.isClientSide() is true. This map
     * registers only a GAME_END cutscene, so getCutscene(GameEvent.GAME_START) returns null for
     * it.
     */
    public final static MapDefinition donnerMap = new MapDefinition("Donner", "RiverFox & GreyOwl", MapEnvironment.USA, MapEnvironment.GERMANY, MapCategory.TOWN_WAR)
            .setTime(1000)
            .setHeightRange(-20f, 200f)
            .setPostShader("battlefield")
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(5546, 68, 2653), 300, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_())
                    .addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(5520.2, 35.4, 2622.1, -28.2f, -0.4f))
                    .addPoint(new SpawnPoint(5522.8, 39.1, 2629.3, -41.5f, 0.2f)));

    /**
     * Two BlockEntityVehiclePath effects move a tank block entity along their listed points, each
     * labelled "lively". Two BlockEntityAmbience effects share the centre (-106, 60, 657): one
     * carries the SURRENDER_PAPER particle and the other does not. Point order inside a path is
     * the order of the addPoint calls, so inserting a point changes the route between its
     * neighbours.
     */
    public final static MapDefinition brittanyMap = new MapDefinition("Brittany", "RiverFox", MapEnvironment.USA, MapEnvironment.GERMANY, MapCategory.TOWN_WAR)
            .setHeightRange(-20f, 200f)
            .setPostShader("battlefield")
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.SHERMAN_BLOCK_ENTITY.get(), ModBlocks.SHERMAN_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_1, 5.0f)
                    .addPoint(new Vec3(-198.5, 23.9, 633.5))
                    .addPoint(new Vec3(-190.3, 24.0, 633.3))
                    .addPoint(new Vec3(-184.5, 24.0, 631.5))
                    .addPoint(new Vec3(-182.5, 24.0, 625.5))
                    .addPoint(new Vec3(-179.5, 23.0, 616.5))
                    .addPoint(new Vec3(-180.5, 23.0, 608.5))
                    .addPoint(new Vec3(-180.5, 23.0, 599.5))
                    .addPoint(new Vec3(-178.5, 24.0, 594.5))
                    .addPoint(new Vec3(-172.4, 24.0, 590.4))
                    .addPoint(new Vec3(-166.5, 24.0, 587.5))
                    .addPoint(new Vec3(-161.5, 23.0, 582.5))
                    .addPoint(new Vec3(-157.3, 22.0, 578.5))
                    .addPoint(new Vec3(-152.5, 21.0, 574.5))
                    .addPoint(new Vec3(-144.5, 21.0, 573.5))
                    .addPoint(new Vec3(-138.5, 21.0, 571.5))
                    .addPoint(new Vec3(-131.5, 21.0, 568.5))
                    .addPoint(new Vec3(-124.5, 21.0, 571.5))
                    .addPoint(new Vec3(-118.0, 21.0, 572.5))
                    .addPoint(new Vec3(-111.5, 21.0, 570.5))
                    .addPoint(new Vec3(-106.5, 21.0, 569.5))
                    .addPoint(new Vec3(-101.5, 21.0, 567.5))
                    .addPoint(new Vec3(-94.4, 21.0, 567.5))
                    .addPoint(new Vec3(-89.5, 21.0, 571.5))
                    .addPoint(new Vec3(-83.5, 21.0, 575.5))
            )
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.PANZERIV_BLOCK_ENTITY.get(), ModBlocks.PANZERIV_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_2, 5.0f)
                    .addPoint(new Vec3(-18.5, 23.5, 706.5))
                    .addPoint(new Vec3(-31.5, 27.0, 694.5))
                    .addPoint(new Vec3(-32.5, 27.0, 674.5))
                    .addPoint(new Vec3(-34.5, 27.0, 651.5))
                    .addPoint(new Vec3(-35.5, 27.0, 621.5))
                    .addPoint(new Vec3(-37.5, 24.0, 606.5))
                    .addPoint(new Vec3(-38.5, 24.0, 593.5))
                    .addPoint(new Vec3(-55.5, 24.0, 589.5))
            )
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(-118, 200, 642), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(600, 4f, new Vec3(-106, 60, 657), 200, 10).setParticle(ModParticles.SURRENDER_PAPER).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(-106, 60, 657), 200, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-112.0, 24.2, 666.4, -0.5f, -159.9f))
                    .addPoint(new SpawnPoint(-124.4, 30.2, 661.3, 9.8f, -142.5f)))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_DOCKS_SHIP_BELL, new Vec3(-133.5, 15.5, 730.5), 1200).setRange(10.0f).setDelay(100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_DOCKS_SHIP_BELL, new Vec3(-57.5, 13.5, 737.5), 1000).setRange(10.0f).setDelay(600))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_1, new Vec3(-143.5, 18.0, 689.5), 100))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-30.5, 27.0, 703.5), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-92.5, 23.5, 783.5), 11))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-81.5, 21.5, 552.5), 12));

    /**
     * This is one of the maps that call addRandomEvent, so tickEvents can fire FLAK_EVENT here; on
     * maps with no random event, tickEvents skips that step entirely. Both points of its GAME_END
     * path hold the same coordinates and angles. The two vertical PathSegments run from ground
     * level to y 300.5 and call setBounds and setWidth. setFogDensity also sets fogSet, which
     * tells readers that fogDensity holds a real value.
     */
    public final static MapDefinition beachedMap = new MapDefinition("Beached", "StoneHawk", MapEnvironment.USA_AIRBORNE, MapEnvironment.GERMANY, MapCategory.BEACH_WAR)
            .setHeightRange(-20f, 100f)
            .setTime(400).setColors(-7629400, -9208948).setFogDensity(-10067611).setPostShader("battlefield")
            .addRandomEvent(0.9, EventSpawner.FLAK_EVENT).setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_BUNKER, ModSounds.SOUND_AMBIENT_LOOP_WAR)
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-67, 11.12, -1360.8, 0.5F, 50.5f))
                    .addPoint(new SpawnPoint(-67, 11.12, -1360.8, 0.5F, 50.5f)))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(-80, 77, -1321), 400, 5).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_()).addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(-223.5, 40.5, -1307.5), -90.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(-189.5, 37.5, -1232.5), -120.0f))
            .addEffect(new PathSegment(new Vec3(-115.1, 34.5, -1246.3), new Vec3(-45.5, 9.5, -1258.5)))
            .addEffect(new PathSegment(new Vec3(-115.0, 34.5, -1240.9), new Vec3(-55.0, 9.5, -1213.5)))
            .addEffect(new PathSegment(new Vec3(-110.0, 31.0, -1401.5), new Vec3(-56.5, 11.5, -1399.5)))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(-125.0, 19.0, -1339.5), 20))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(12.3, 5.0, -1280.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(11.8, 5.0, -1302.0), 105))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(11.8, 5.0, -1316.9), 110))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(12.2, 5.0, -1333.3), 115))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(11.5, 5.0, -1347.2), 110))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(12.0, 5.0, -1365.5), 105))
            .addEffect(new PathSegment(new Vec3(-219.5, 35.5, -1239.5), new Vec3(-219.5, 300.5, -1239.5)).setBounds(new Vec3(40.0, 10.0, 40.0)).setWidth(3.5f))
            .addEffect(new PathSegment(new Vec3(-220.5, 42.5, -1356.5), new Vec3(-220.5, 300.5, -1356.5)).setBounds(new Vec3(40.0, 10.0, 40.0)).setWidth(3.5f))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-9.5, 7.0, -1396.5), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-51.5, 9.0, -1263.5), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-79.5, 12.0, -1302.5), 10));

    /**
     * Overrides the default loop sounds through setAmbientSounds, with the interior supplier first
     * and the wind supplier second. It passes the same value twice to setColors, so colorPrimary
     * and colorSecondary end up equal.
     */
    public final static MapDefinition frostbiteMap = new MapDefinition("Frostbite", "StoneHawk", MapEnvironment.USA, MapEnvironment.GERMANY_WINTER, MapCategory.SNOWY)
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_WIND_HOWL, ModSounds.SOUND_AMBIENT_LOOP_WIND_STRONG)
            .setHeightRange(-25f, 150f)
            .setColors(-1511169, -1511169)
            .setPostShader("battlefield")
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-127.4, 22.8, -822.7, -10.4f, 174.5f))
                    .addPoint(new SpawnPoint(-104.8, 29.2, -823.1, -17.1f, 150.4f)));

    /**
     * Hangar has two CHIHA vehicle paths, and only the first one calls setShake. Six RADIO_JAPAN
     * sounds and two ALARM_2 sounds sit at fixed positions. The BlockRowEffect is added once with
     * the same arguments that rangeMap, reichstagMap and castleMap also use.
     */
    public final static MapDefinition hangarMap = new MapDefinition("Hangar", "IronMaple", MapEnvironment.USA_PACIFIC, MapEnvironment.JAPAN, MapCategory.TOWN_WAR)
            .setHeightRange(-45f, 180f)
            .setColors(-5258784, -4742522).setPostShader("battlefield")
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_JAPAN, new Vec3(-130, 12, -1797), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_JAPAN, new Vec3(-154, 9, -1829), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_JAPAN, new Vec3(-173, 9, -1842), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_JAPAN, new Vec3(-162, 9, -1862), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_JAPAN, new Vec3(-120, 10, -1866), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_JAPAN, new Vec3(-120, 9, -1830), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_2, new Vec3(-120, 9, -1866), 80))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_2, new Vec3(-120, 9, -1831), 80))
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(-140, 180, -1841), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(-136, 35, -1824), 300, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.A6M_ZERO_BLOCK_ENTITY.get(), ModBlocks.A6M_ZERO.get().m_49966_()))
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.CHIHA_BLOCK_ENTITY.get(), ModBlocks.CHIHA_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_0, 5.0f).setShake(0.1f)
                    .addPoint(new Vec3(-243.6, 5.0, -1805.9))
                    .addPoint(new Vec3(-241.5, 5.0, -1799.0))
                    .addPoint(new Vec3(-236.1, 5.0, -1791.0))
                    .addPoint(new Vec3(-230.0, 5.0, -1780.0))
                    .addPoint(new Vec3(-223.0, 5.0, -1772.4))
                    .addPoint(new Vec3(-218.0, 5.0, -1771.4))
                    .addPoint(new Vec3(-210.5, 5.0, -1770.6))
                    .addPoint(new Vec3(-201.0, 5.0, -1766.0))
                    .addPoint(new Vec3(-197.5, 5.0, -1760.5))
                    .addPoint(new Vec3(-190.1, 5.0, -1760.0))
                    .addPoint(new Vec3(-180.8, 5.0, -1761.0))
                    .addPoint(new Vec3(-170.3, 5.0, -1752.6))
                    .addPoint(new Vec3(-161.8, 5.0, -1745.5))
                    .addPoint(new Vec3(-153.8, 5.0, -1746.2))
                    .addPoint(new Vec3(-145.6, 5.0, -1752.4))
                    .addPoint(new Vec3(-130.4, 5.0, -1755.4))
                    .addPoint(new Vec3(-117.0, 5.0, -1758.0))
                    .addPoint(new Vec3(-104.0, 5.0, -1763.5))
                    .addPoint(new Vec3(-90.3, 5.0, -1766.4))
                    .addPoint(new Vec3(-82.4, 5.0, -1774.4))
                    .addPoint(new Vec3(-76.0, 5.0, -1785.0))
                    .addPoint(new Vec3(-73.3, 4.0, -1797.1))
                    .addPoint(new Vec3(-71.4, 2.0, -1808.3))
            )
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.CHIHA_BLOCK_ENTITY.get(), ModBlocks.CHIHA_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_0, 5.0f)
                    .addPoint(new Vec3(-93.9, 4.0, -1899.3))
                    .addPoint(new Vec3(-106.0, 4.0, -1909.0))
                    .addPoint(new Vec3(-121.5, 4.0, -1918.6))
                    .addPoint(new Vec3(-143.0, 4.0, -1926.2))
                    .addPoint(new Vec3(-166.0, 4.0, -1930.0))
                    .addPoint(new Vec3(-183.0, 4.0, -1938.7))
                    .addPoint(new Vec3(-202.4, 4.0, -1940.3))
            )
            .addEffect(new BlockRowEffect(256, 4, ModBlocks.BLACK_PLANE.get()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-174.3, 4.1, -1849.8, -19.8f, 10.9f))
                    .addPoint(new SpawnPoint(-164.9, 11.2, -1844.8, -11.7f, 33.3f)))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-126, 4.4, -1917), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-112, 5.0, -1730), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-207, 4.0, -1739), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-190.5, 6.0, -1804.5), 10));

    /**
     * Uses the "nezhit" post shader rather than "battlefield", which resolves to
     * shaders/post/nezhit.json. setTime(22200) replaces the default timeOfDay of 5000, and
     * FloorMistEffect(4) is its only ambient effect.
     */
    public final static MapDefinition nezhitMap = new MapDefinition("Nezhit", "IronMaple", MapEnvironment.USA_PACIFIC, MapEnvironment.JAPAN, MapCategory.APOCALYPSE)
            .setHeightRange(-10f, 80f)
            .setColors(-9675608, -12634525).setFogDensity(-12435902).setTime(22200).setPostShader("nezhit")
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_HOUSE, ModSounds.SOUND_AMBIENT_LOOP_WIND_SCARY)
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-753.5, 10.5, -2260.7, 2f, 65.8f))
                    .addPoint(new SpawnPoint(-750.7, 6.3, -2258.1, 7.7f, 36.6f)))
            .addEffect(new FloorMistEffect(4));

    /**
     * Adds FLAK_EVENT with picker weight 0.9 and pairs a high BlockAmbience flyby with a low
     * BlockEntityAmbience flyby around nearly the same x and z. Without setColors or
     * setFogDensity, colorsSet and fogSet stay false.
     */
    public final static MapDefinition caenMap = new MapDefinition("Caen", "StoneHawk", MapEnvironment.BRITAIN, MapEnvironment.GERMANY, MapCategory.CITY_WAR)
            .setHeightRange(0f, 100f)
            .addRandomEvent(0.9, EventSpawner.FLAK_EVENT).setPostShader("battlefield")
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(-57, 200, 1243), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(-50, 30, 1241), 300, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-58.5, 9.1, 1248.9, -7.6f, -112.2f))
                    .addPoint(new SpawnPoint(-52.6, 7.1, 1255.7, -15.7f, -135.4f)));

    /**
     * Never calls setPostShader, so getPostShader returns null for this map. Both jazz sounds call
     * setMaxDistance(128.0f). The two bf.ambient.SpawnPoint effects are the ambient effect type,
     * not bf.point.SpawnPoint, the type used for cutscene points.
     */
    public final static MapDefinition casinoMap = new MapDefinition("Casino", "RiverFox", MapEnvironment.BRITAIN, MapEnvironment.GERMANY_LATE, MapCategory.TOWN)
            .setHeightRange(-55f, 300f)
            .setTime(14500)
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(1437.6, 12.6, 185.4, -5.9f, -114.5f))
                    .addPoint(new SpawnPoint(1433.8, 18.2, 168.5, 3.2f, -93.1f)))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(1430.0, 11.0, 57.0), 0.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(1406.0, 18.0, 61.0), 329.0f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_MUSIC_JAZZ_0, new Vec3(1479.5, 13.0, 119.5), 366).setMaxDistance(128.0f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_MUSIC_JAZZ_1, new Vec3(1450.5, 15.0, 134.5), 375).setMaxDistance(128.0f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_PHONE_RING, new Vec3(1441.5, 13.0, 112.5), 800));

    /**
     * The cutscene, ambient sounds and random event are chained straight after setTime on one
     * line; order in the chain does not matter here because each call writes separate state. The
     * tank path's setSound uses 7.5f as its last argument where the other tank paths use 5.0f.
     */
    public final static MapDefinition flashMap = new MapDefinition("Flash", "StoneHawk, Quiet_Harbor", MapEnvironment.USA_AIRBORNE, MapEnvironment.GERMANY, MapCategory.FARMLAND_NIGHT)
            .setHeightRange(-35f, 120f)
            .setTime(13600).addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(831.3, 12.1, 1066.7, 7.4f, -115.5f))
                    .addPoint(new SpawnPoint(832.6, 8.0, 1043.4, 1.2f, -96.6f))).setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_HOUSE, ModSounds.SOUND_AMBIENT_LOOP_CRICKETS).addRandomEvent(0.9, EventSpawner.FLAK_EVENT)
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.PANZERIV_BLOCK_ENTITY.get(), ModBlocks.PANZERIV_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_2, 7.5f)
                    .addPoint(new Vec3(929.2, 8.0, 1114.2))
                    .addPoint(new Vec3(929.2, 8.0, 1106.2))
                    .addPoint(new Vec3(928.7, 8.0, 1083.7))
                    .addPoint(new Vec3(929.9, 8.0, 1053.8))
                    .addPoint(new Vec3(928.0, 8.0, 1024.0))
                    .addPoint(new Vec3(924.2, 8.0, 1014.2))
                    .addPoint(new Vec3(917.9, 8.0, 995.4))
                    .addPoint(new Vec3(905.8, 8.0, 977.5))
                    .addPoint(new Vec3(893.3, 4.0, 960.5))
            )
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(976.5, 9.5, 1076.5), 90.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(975.5, 7.5, 1006.5), 90.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(1001.5, 4.5, 1037.5), 90.0f));

    /**
     * Defines only a height range and a GAME_END cutscene. Its effects list therefore stays empty
     * on both sides, and getPostShader returns null.
     */
    public final static MapDefinition saintsMap = new MapDefinition("Saints", "StoneHawk, Quiet_Harbor", MapEnvironment.USA_AIRBORNE, MapEnvironment.GERMANY, MapCategory.TOWN_WAR)
            .setHeightRange(-35f, 120f)
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(622.8, 13.7, -1760.5, -4.7f, 28.4f))
                    .addPoint(new SpawnPoint(627.1, 21.2, -1749.3, -1.4f, 56.0f)));

    /**
     * setHeightRange is chained after the closing parenthesis of addEffect, so it applies to the
     * MapDefinition and not to the BlockEntityAmbience. This works because addEffect returns this.
     */
    public final static MapDefinition yardsMap = new MapDefinition("Yards", "StoneHawk", MapEnvironment.COMMONWEALTH, MapEnvironment.GERMANY, MapCategory.TOWN)
            .setPostShader("battlefield")
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(-730.5, 37.5, 749.5), 200, 10).setRange(100)
                    .setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_())).setHeightRange(-55f, 300f);

    /**
     * Built with the constructor alone, so every setting keeps its declared default. minHeight and
     * maxHeight both stay 100.01 with heightRangeSet false, timeOfDay stays 5000, postShader stays
     * null, and no cutscene is registered, so getCutscene returns null for every event.
     */
    public final static MapDefinition makinMap = new MapDefinition("Makin", "IronMaple", MapEnvironment.USA_PACIFIC, MapEnvironment.JAPAN, MapCategory.BEACH_WAR);

    /**
     * Uses the "italy" post shader, as anzioMap does, instead of "battlefield". Its low flyby uses
     * the REGGIANE_RE2005 block entity and block state, and three FAR_SMOKE_PARTICLE emitters
     * surround the area.
     */
    public final static MapDefinition infernoMap = new MapDefinition("Inferno", "RiverFox", MapEnvironment.BRITAIN, MapEnvironment.ITALY, MapCategory.TOWN)
            .setHeightRange(-55f, 300f)
            .setPostShader("italy")
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(1492.1, 38.2, 994.9, -4.1f, -66.9f))
                    .addPoint(new SpawnPoint(1494.1, 33.3, 983.7, -3.1f, -42.5f)))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(1527.5, 90.5, 1011.5), 200, 10).setRange(100)
                    .setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.REGGIANE_RE2005_BLOCK_ENTITY.get(), ModBlocks.REGGIANE_RE2005.get().m_49966_()))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(1644.5, 38.0, 1003.5), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(1556.0, 42.0, 965.0), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(1529.0, 40.0, 1050.0), 10));

    /**
     * setTime(13600) is the same value flashMap uses. No post shader is set, so getPostShader
     * returns null for this map.
     */
    public final static MapDefinition polvereMap = new MapDefinition("Polvere", "CopperLeaf42", MapEnvironment.BRITAIN, MapEnvironment.ITALY, MapCategory.TOWN_WAR)
            .setHeightRange(-55f, 300f)
            .setTime(13600)
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(717.5, 59.5, -1250.5), 200, 10).setRange(100)
                    .setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.REGGIANE_RE2005_BLOCK_ENTITY.get(), ModBlocks.REGGIANE_RE2005.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(663.0, 24.5, -1271.7, -8.8f, -39.4f))
                    .addPoint(new SpawnPoint(675.4, 30.8, -1276.9, -2.3f, -16.9f)));

    /**
     * This map carries the longest run of AmbientSound effects. The ALARM_0 entries use third
     * arguments 20 through 28, one apiece, and the last ALARM_0 shares its position (540.0, 23.0,
     * 705.0) with the first RADIO_GERMAN entry. All of them are dropped on the server side by
     * addEffect.
     */
    public final static MapDefinition stationMap = new MapDefinition("Station", "RiverFox", MapEnvironment.USA_PACIFIC, MapEnvironment.GERMANY, MapCategory.BEACH_WAR)
            .setHeightRange(-10f, 150f)
            .setPostShader("battlefield")
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(462.3, 20.4, 703.4, -9.9f, -57.2f))
                    .addPoint(new SpawnPoint(453.0, 23.4, 706.0, -0.5f, -70.0f)))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(499.5, 20, 707.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(449, 19, 723), 110))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(454.7, 19.6, 728.0), 120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(465.0, 19.6, 734.7), 130))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(475.0, 19.6, 738.0), 140))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(743.0, 21.0, 717.0), 130))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(751.0, 21.0, 723.0), 120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(755.0, 21.0, 736.0), 110))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(755.0, 22.0, 756.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_1, new Vec3(464.0, 22.0, 705.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_1, new Vec3(505.0, 22.0, 701.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_1, new Vec3(542.0, 23.0, 724.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_1, new Vec3(600.0, 30.0, 722.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_1, new Vec3(683.0, 24.0, 728.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_1, new Vec3(714.0, 25.0, 716.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(717.0, 24.0, 740.0), 20))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(688.0, 24.0, 752.0), 21))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(654.0, 24.0, 744.0), 22))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(648.0, 23.0, 721.0), 23))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(622.0, 23.0, 722.0), 24))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(574.0, 23.0, 722.0), 25))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(488.0, 25.0, 715.0), 26))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(490.0, 28.0, 693.0), 27))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, new Vec3(540.0, 23.0, 705.0), 28))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(540.0, 23.0, 705.0), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(522.0, 23.0, 713.0), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(554.0, 23.0, 723.0), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(600.0, 29.0, 718.0), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(644.0, 25.0, 731.0), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(670.0, 24.0, 741.0), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(694.0, 27.0, 714.0), 300))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(718.0, 26.0, 734.0), 300));

    /**
     * This is one of two maps that register a GAME_START cutscene; the other is hacksawMap. Its
     * Path calls setSpeed(0.02), while every other path here keeps the Path default. Because
     * addCutscene uses put, adding a second GAME_START path would replace this one.
     */
    public final static MapDefinition yardMap = new MapDefinition("Yard", "StoneHawk", MapEnvironment.USA_AIRBORNE, MapEnvironment.GERMANY_LATE, MapCategory.BOOTCAMP)
            .setHeightRange(-30f, 150f)
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(-736, 180, 155), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.SHERMAN_BLOCK_ENTITY.get(), ModBlocks.SHERMAN_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_1, 5.0f)
                    .addPoint(new Vec3(-674.5, 4.0, 140.5))
                    .addPoint(new Vec3(-674.5, 4.0, 153.5))
                    .addPoint(new Vec3(-677.5, 4.0, 155.5))
                    .addPoint(new Vec3(-730.5, 4.0, 155.5))
                    .addPoint(new Vec3(-733.5, 4.0, 158.5))
                    .addPoint(new Vec3(-733.5, 4.0, 184.5))
                    .addPoint(new Vec3(-729.5, 4.0, 189.5))
                    .addPoint(new Vec3(-721.5, 4.0, 190.5))
            )
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(-754, 39, 175), 300, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addCutscene(GameEvent.GAME_START, new Path().addPoint(new SpawnPoint(-717.5, 4.2, 145.4, 2.9f, -0.6f))
                    .addPoint(new SpawnPoint(-725.8, 7.9, 145.2, 15.0f, -45.3f)).setSpeed(0.02));

    /**
     * Uses the same pair of ambient loop suppliers as frostbiteMap, but passes two different
     * values to setColors.
     */
    public final static MapDefinition avalancheMap = new MapDefinition("Avalanche", "RiverFox", MapEnvironment.BRITAIN, MapEnvironment.GERMANY_WINTER, MapCategory.SNOWY)
            .setHeightRange(-25f, 100f)
            .setColors(-6372353, -3876353)
            .setPostShader("battlefield")
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_WIND_HOWL, ModSounds.SOUND_AMBIENT_LOOP_WIND_STRONG)
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-726.5, 4.3, 166.4, -0.3f, -114.6f))
                    .addPoint(new SpawnPoint(-728.1, 6.6, 160.5, 9.6f, -140.1f)));

    /**
     * Each church bell is added twice at the same position: a near variant with setRange(8.0f) and
     * a FAR variant with setRange(40.0f), both with setDelay(120). setColors appears between
     * addEffect calls, which works because it only sets fields and returns this.
     */
    public final static MapDefinition foyMap = new MapDefinition("Foy", "RiverFox", MapEnvironment.USA_AIRBORNE, MapEnvironment.GERMANY_WINTER, MapCategory.SNOWY_WAR)
            .setHeightRange(-20f, 150f)
            .setPostShader("battlefield")
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_HOUSE, ModSounds.SOUND_AMBIENT_LOOP_WIND)
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(4221.5, 8.5, 1196.5), 12))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(4115.5, 6.5, 1304.5), 11))
            // Church Effects
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_0, new Vec3(4116.5, 18.5, 1178.5), 3600).setRange(8.0f).setDelay(120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_0_FAR, new Vec3(4116.5, 18.5, 1178.5), 3600).setRange(40.0f).setDelay(120))
            .setColors(-3353632, -3353632)
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(4178, 200, 1248), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(4170, 40, 1260), 300, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(4172.5, 8.0, 1272.5, -3.6f, 160.5f))
                    .addPoint(new SpawnPoint(4181.5, 12.5, 1270.5, 8.8f, 144.3f)));

    /**
     * SurrenderPaperEffect collects four positions through addPosition, and the low flyby also
     * sets the SURRENDER_PAPER particle. The DOCKS_HORN sound uses setRange(4.0f), smaller than
     * the 10.0f used by the ship bells.
     */
    public final static MapDefinition dunkirkMap = new MapDefinition("Dunkirk", "RiverFox", MapEnvironment.BRITAIN, MapEnvironment.GERMANY_EARLY, MapCategory.BEACH_WAR)
            .setTime(1000).setHeightRange(-20f, 200f)
            .setPostShader("battlefield")
            .addEffect(new SurrenderPaperEffect().addPosition(new Vec3(3398.5, 44.5, 202.5))
                    .addPosition(new Vec3(3429.5, 44.5, 237.5))
                    .addPosition(new Vec3(3403.5, 44.5, 237.5))
                    .addPosition(new Vec3(3468.2, 43.8, 271.7)))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(3428, 60, 248), 300, 10).setParticle(ModParticles.SURRENDER_PAPER)
                    .setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(3425, 220, 264), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(3305.5, 33.5, 163.5), 11))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(3537.5, 29.5, 337.5), 12))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_DOCKS_SHIP_BELL, new Vec3(3343.5, 27.5, 173.5), 1200).setRange(10.0f).setDelay(100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_DOCKS_SHIP_BELL, new Vec3(3446.5, 25.5, 443.5), 1200).setRange(10.0f).setDelay(100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_DOCKS_HORN, new Vec3(3384.5, 34.5, 180.5), 1200).setRange(4.0f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(3477.8, 23.8, 413.2), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(3453.5, 23.5, 410.5), 110))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(3427.5, 23.8, 409.0), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(3402.5, 23.5, 406.5), 112))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(3371.5, 27.5, 155.5, 1.6f, 38.9f))
                    .addPoint(new SpawnPoint(3376.5, 30.5, 164.5, 6.4f, 55.3f)));

    /**
     * hacksawMap is the only map that calls addVehicleSpawn: three SpawnerPoints for SHERMAN_TANK
     * and three for CHIHA_TANK, which tickEvents ticks on every call. The entity types are passed
     * as method references (::get) and not resolved here, so each SpawnerPoint decides when to
     * call them. GAME_START and GAME_END get separate Path objects that hold the same two points.
     */
    public final static MapDefinition hacksawMap = new MapDefinition("Hacksaw", "CopperLeaf42", MapEnvironment.USA_PACIFIC, MapEnvironment.JAPAN, MapCategory.SNOWY)
            .setHeightRange(-40f, 120f)
            .setColors(-4742522, -4742522).setTime(12100)
            .addVehicleSpawn(new SpawnerPoint(1490.5, 66, -1354.2, 26, -60, ModEntities.SHERMAN_TANK::get))
            .addVehicleSpawn(new SpawnerPoint(1490.5, 74, -1291.4, 10, -90, ModEntities.SHERMAN_TANK::get))
            .addVehicleSpawn(new SpawnerPoint(1474f, 72, -1241f, -2, -67, ModEntities.SHERMAN_TANK::get))
            .addVehicleSpawn(new SpawnerPoint(1812.5, 72, -1307.5, 5, 125, ModEntities.CHIHA_TANK::get))
            .addVehicleSpawn(new SpawnerPoint(1796.5, 72, -1269.5, 1, 97, ModEntities.CHIHA_TANK::get))
            .addVehicleSpawn(new SpawnerPoint(1806.5, 72, -1221, -1.5f, 52, ModEntities.CHIHA_TANK::get))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(1663.5, 102.5, -1251.5), 800, 5).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_())
                    .addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_()))
            .addCutscene(GameEvent.GAME_START, new Path().addPoint(new SpawnPoint(1625.3, 80.2, -1288.6, 7.1f, -59.4f))
                    .addPoint(new SpawnPoint(1638.8, 75, -1308.4, -1.2f, -40.3f)))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(1625.3, 80.2, -1288.6, 7.1f, -59.4f))
                    .addPoint(new SpawnPoint(1638.8, 75, -1308.4, -1.2f, -40.3f)));

    /**
     * setTime(9000) and a BlockAmbience and BlockEntityAmbience pair around (2297–2326, 122–117).
     * The map is in the DESERT category with GERMANY_DESERT as its second environment.
     */
    public final static MapDefinition meadowsMap = new MapDefinition("Meadows", "RiverFox", MapEnvironment.USA_AIRBORNE, MapEnvironment.GERMANY_DESERT, MapCategory.DESERT)
            .setHeightRange(-45f, 200f)
            .setPostShader("battlefield")
            .setColors(-12409089, -1062522).setTime(9000)
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(2297, 200, 122), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(2326, 55, 117), 300, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(2228.7, 22.3, 106.8, -10.2f, -49.4f))
                    .addPoint(new SpawnPoint(2226.6, 28.7, 112.0, -4.4f, -82.5f)));

    /**
     * The PANZERIV path lists 13 points, and two consecutive ones are identical at (-755.5, 6.0,
     * -1395.0). Like beachedMap, its GAME_END path starts and ends at the same point.
     */
    public final static MapDefinition trainyardMap = new MapDefinition("Trainyard", "CopperLeaf42 & StoneHawk", MapEnvironment.SOVIET_UNION, MapEnvironment.GERMANY_WINTER, MapCategory.CITY_WAR)
            .setHeightRange(-20f, 150f)
            .setColors(-1511169, -1511169)
            .setPostShader("battlefield")
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(-703.0, 7.6, -1380.1, -20.6f, -136.0f))
                    .addPoint(new SpawnPoint(-703.0, 7.6, -1380.1, -20.6f, -136.0f)))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-626, 11, -1302), 10))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-715.5, 7, -1293.5), 11))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-777.5, 13, -1482.5), 12))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(-661.5, 7, -1517.5), 13))
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.PANZERIV_BLOCK_ENTITY.get(), ModBlocks.PANZERIV_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_2, 5.0f)
                    .addPoint(new Vec3(-766.5, 6.0, -1470.5))
                    .addPoint(new Vec3(-776.5, 6.0, -1460.5))
                    .addPoint(new Vec3(-779.0, 7.0, -1452.5))
                    .addPoint(new Vec3(-775.5, 8.0, -1447.5))
                    .addPoint(new Vec3(-765.5, 8.0, -1437.5))
                    .addPoint(new Vec3(-754.5, 8.0, -1431.5))
                    .addPoint(new Vec3(-750.5, 6.0, -1423.5))
                    .addPoint(new Vec3(-750.5, 6.0, -1406.5))
                    .addPoint(new Vec3(-755.5, 6.0, -1395.0))
                    .addPoint(new Vec3(-755.5, 6.0, -1395.0))
                    .addPoint(new Vec3(-762.5, 6.0, -1386.5))
                    .addPoint(new Vec3(-759.5, 6.0, -1373.5))
                    .addPoint(new Vec3(-758.5, 6.0, -1353.5))
            );

    /**
     * Four ParticleEmitters use the vanilla particle ParticleTypes.f_123796_ near the WATERFALL
     * sound rather than FAR_SMOKE_PARTICLE. setFogDensity sets fogSet to true together with the
     * value.
     */
    public final static MapDefinition kwaiMap = new MapDefinition("Kwai", "StoneHawk", MapEnvironment.COMMONWEALTH, MapEnvironment.JAPAN, MapCategory.TROPICAL_FOREST)
            .setHeightRange(-35f, 150f)
            .setColors(-5783930, -5783930).setFogDensity(-9608861)
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_HOUSE, ModSounds.SOUND_AMBIENT_LOOP_FOREST)
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATERFALL, new Vec3(1931.5, 13.5, 1688.5), 60).setRange(8.0f))
            .addEffect(new ParticleEmitter(ParticleTypes.f_123796_, new Vec3(1932.5, 13.5, 1697.5), 10))
            .addEffect(new ParticleEmitter(ParticleTypes.f_123796_, new Vec3(1934.5, 13.5, 1691.5), 10))
            .addEffect(new ParticleEmitter(ParticleTypes.f_123796_, new Vec3(1934.5, 13.5, 1685.5), 10))
            .addEffect(new ParticleEmitter(ParticleTypes.f_123796_, new Vec3(1933.5, 13.5, 1678.5), 10))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(1816, 75, 1661), 300, 5).setRange(100)
                    .setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.A6M_ZERO_BLOCK_ENTITY.get(), ModBlocks.A6M_ZERO.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(1824.2, 17.7, 1696.9, -4.7f, 114.3f))
                    .addPoint(new SpawnPoint(1842.2, 34.6, 1680.5, 8.2f, 123.9f)));

    /**
     * setTime(18000) is chained directly onto the constructor, and the height range 0 to 50 is the
     * narrowest of all the maps. Only a cutscene follows, so the effects list stays empty.
     */
    public final static MapDefinition spukenMap = new MapDefinition("Spuken", "silverbrook", MapEnvironment.SOVIET_UNION, MapEnvironment.GERMANY_LATE, MapCategory.FOREST).setTime(18000)
            .setHeightRange(0f, 50f).addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(1181.2, 3.7, 2315.6, -3.6f, -25.3f))
                    .addPoint(new SpawnPoint(1181.2, 6.7, 2315.7, 8.3f, 16.5f)));

    /**
     * Uses the same colours, fog density and ambient loops as kwaiMap but adds a CHIHA vehicle
     * path of seven points, two smoke emitters and the shared BlockRowEffect.
     */
    public final static MapDefinition rangeMap = new MapDefinition("Range", "StoneHawk", MapEnvironment.USA_PACIFIC, MapEnvironment.JAPAN, MapCategory.FOREST)
            .setHeightRange(-35f, 150f)
            .setColors(-5783930, -5783930).setFogDensity(-9608861).addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(998.1, 5.2, 2752.4, 1.4f, -31.7f))
                    .addPoint(new SpawnPoint(1015.2, 7.8, 2751.0, 10.6f, 5.9f)))
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_HOUSE, ModSounds.SOUND_AMBIENT_LOOP_FOREST)
            .addEffect(new BlockRowEffect(256, 4, ModBlocks.BLACK_PLANE.get()))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(1067.5, 9.0, 2808.5), 12))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(982.5, 8.0, 2753.5), 14))
            .addEffect(new BlockEntityVehiclePath(ModBlockEntities.CHIHA_BLOCK_ENTITY.get(), ModBlocks.CHIHA_TANK.get().m_49966_(), 0.06f).setLabel("lively").setSound(80, ModSounds.SOUND_AMBIENT_LSP_VEHICLE_TANK_ENGINE_0, 5.0f)
                    .addPoint(new Vec3(1047.0, 4.0, 2744.0))
                    .addPoint(new Vec3(1019.0, 4.0, 2728.0))
                    .addPoint(new Vec3(1012.0, 4.0, 2728.0))
                    .addPoint(new Vec3(999.0, 4.0, 2722.0))
                    .addPoint(new Vec3(981.0, 4.0, 2728.0))
                    .addPoint(new Vec3(973.0, 4.0, 2749.0))
                    .addPoint(new Vec3(966.0, 4.0, 2765.0))
            );

    /**
     * The most heavily populated map, with 4 ambient spawn points, 3 smoke emitters, one
     * ArtilleryEmitter, 8 FlakEmitters and 17 PathSegments, 4 of which are vertical with bounds
     * and width. The Reichstag music uses setMaxDistance(64.0f * 40.0f), which is 2560, far above
     * the 128.0f used by the casino jazz. fogDensity and both colours get the same value.
     */
    public final static MapDefinition reichstagMap = new MapDefinition("Reichstag", "StoneHawk", MapEnvironment.SOVIET_UNION, MapEnvironment.GERMANY_LATE, MapCategory.CITY_WAR)
            .setTime(5000).setHeightRange(-50f, 250f).setColors(-6908266, -6908266).setFogDensity(-6908266)
            .setPostShader("battlefield").addRandomEvent(0.9, EventSpawner.FLAK_EVENT).setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_HOUSE, ModSounds.SOUND_AMBIENT_LOOP_WAR)
            .addEffect(new FloorMistEffect(11))
            .addEffect(new BlockRowEffect(256, 4, ModBlocks.BLACK_PLANE.get()))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_RADIO_GERMAN, new Vec3(3091.5, 38, 1387.6), 300).setRange(15.0f).setPitch(0.9f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_REICHSTAG, new Vec3(3091.5, 35, 1387.6), 710).setRange(64.0f).setMaxDistance(64.0f * 40.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(3113.5, 50.7, 1412.0), 180.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(3057.9, 50.7, 1415.7), 180.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(2939.5, 19.6, 1408.8), 223.0f))
            .addEffect(new bf.ambient.SpawnPoint(new Vec3(3237.1, 15.8, 1362.5), 130.0f))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(3140.4, 50.7, 1403.5), 12))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(3022.7, 18.1, 1323.6), 13))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(3130.5, 13.6, 1301.5), 14))
            .addEffect(new ArtilleryEmitter(new Vec3(3002.5, 28.5, 1179.5), 1000, -35f, -16.9f, 5, 28, ModSounds.SOUND_AMBIENT_WAR_ARTILLERY_KATYUSHA.get()).setSpread(2.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3051.0, 39.5, 1391.0), 600, -179.5f, 6.5f).setSpread(10.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3145.5, 49.0, 1393.3), 550, -179.5f, 6.5f).setSpread(10.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3118.0, 39.5, 1391.7), 540, -179.5f, 6.5f).setSpread(10.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3087.5, 27.5, 1175.5), 530, -4.8f, -33.2f).setSpread(10.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3184.5, 35.5, 1172.5), 520, -6.6f, 38.2f).setSpread(10.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3223.5, 15.5, 1221.5), 510, -23.5f, 51.8f).setSpread(10.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3067.5, 17.5, 1167.5), 511, -14.4f, -30.0f).setSpread(10.0f, 10.0f))
            .addEffect(new FlakEmitter(new Vec3(3057.5, 19.5, 1171.5), 511, -22.4f, -30.0f).setSpread(10.0f, 10.0f))
            .addEffect(new PathSegment(new Vec3(3125.9, 33.5, 1392.9), new Vec3(3154.5, 25.0, 1295.5)))
            .addEffect(new PathSegment(new Vec3(3131.9, 32.5, 1393.0), new Vec3(3118.3, 26.1, 1343.1)))
            .addEffect(new PathSegment(new Vec3(3147.0, 33.5, 1393.0), new Vec3(3179.5, 20.5, 1317.5)))
            .addEffect(new PathSegment(new Vec3(3063.9, 33.5, 1392.9), new Vec3(3050.5, 23.5, 1309.5)))
            .addEffect(new PathSegment(new Vec3(3050.8, 31.5, 1393.0), new Vec3(3068.3, 26.4, 1336.9)))
            .addEffect(new PathSegment(new Vec3(3035.9, 33.5, 1392.9), new Vec3(3025.2, 22.2, 1328.7)))
            .addEffect(new PathSegment(new Vec3(3044.0, 39.5, 1392.0), new Vec3(3057.0, 26.0, 1348.0)))
            .addEffect(new PathSegment(new Vec3(3025.0, 53.0, 1391.0), new Vec3(3009.0, 26.0, 1343.0)))
            .addEffect(new PathSegment(new Vec3(3139.0, 39.7, 1391.0), new Vec3(3148.0, 23.4, 1345.0)))
            .addEffect(new PathSegment(new Vec3(3241.5, 37.0, 122.0), new Vec3(3132.5, 33.5, 1384.5)))
            .addEffect(new PathSegment(new Vec3(3250.5, 43.2, 1233.5), new Vec3(3100.5, 57.8, 1382.5)))
            .addEffect(new PathSegment(new Vec3(3173.5, 36.0, 1160.5), new Vec3(3097.5, 28.5, 1307.5)))
            .addEffect(new PathSegment(new Vec3(3045.5, 31.5, 1188.5), new Vec3(3077.5, 27.8, 1276.5)))
            .addEffect(new PathSegment(new Vec3(3134.6, 48.7, 1410.1), new Vec3(3134.6, 300, 1410.1)).setBounds(new Vec3(40, 10, 40)).setWidth(3.5f))
            .addEffect(new PathSegment(new Vec3(3117.2, 48.7, 1406.1), new Vec3(3117.2, 300, 1406.1)).setBounds(new Vec3(40, 10, 40)).setWidth(3.5f))
            .addEffect(new PathSegment(new Vec3(3061.5, 47.6, 1409.6), new Vec3(3061.5, 300, 1409.6)).setBounds(new Vec3(40, 10, 40)).setWidth(3.5f))
            .addEffect(new PathSegment(new Vec3(3039.0, 47.6, 1402.0), new Vec3(3039.0, 300, 1402.0)).setBounds(new Vec3(40, 10, 40)).setWidth(3.5f))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(3079.5, 66.5, 1323.5), 400, 5).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(3076.5, 19.88, 1267.4, -13.0f, -29.7f))
                    .addPoint(new SpawnPoint(3086.4, 25.8, 1267.2, -3.8f, -11.8f)));

    /**
     * Its height range of -55 to 330 is the widest of all the maps. Its low flyby picks between
     * P51 and JU87 entries added through two addBlock calls, as hacksawMap and donnerMap do.
     */
    public final static MapDefinition monteMap = new MapDefinition("Monte", "RiverFox", MapEnvironment.BRITAIN, MapEnvironment.GERMANY, MapCategory.FARMLAND_WAR)
            .setTime(3500).setHeightRange(-55f, 330f)
            .setPostShader("battlefield")
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(4236.5, 123.5, 343.5), 200, 10).setRange(100)
                    .setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_())
                    .addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_()))
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(4230, 280, 325), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(4243.5, 85.5, 312.5, -9.3f, 31.5f))
                    .addPoint(new SpawnPoint(4230.5, 89.5, 321.5, -12.9f, -21.0f)));

    /**
     * Church bell near and FAR pair as in foyMap but with the CHURCH_BELL_1 sounds. setColors sets
     * colorsSet to true whatever the values are.
     */
    public final static MapDefinition kaltMap = new MapDefinition("Kalt", "StoneHawk", MapEnvironment.USA_WINTER, MapEnvironment.GERMANY_WINTER, MapCategory.SNOWY_WAR)
            .setHeightRange(-35f, 120f)
            .setPostShader("battlefield")
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(4328.5, 12.5, 2356.5), 12))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(4162.5, 23.5, 2433.5), 11))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_1, new Vec3(4285.5, 23.5, 2409.5), 3600).setRange(8.0f).setDelay(120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_1_FAR, new Vec3(4285.5, 23.5, 2409.5), 3600).setRange(40.0f).setDelay(120))
            .setColors(-3353632, -3353632)
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(4252, 200, 2425), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(4236.7, 10.2, 2418.5, -9.0f, -41.5f))
                    .addPoint(new SpawnPoint(4239.1, 13.9, 2425.2, -0.5f, -62.0f)));

    /**
     * The two comments inside the chain only group the calls; each addEffect still appends in
     * source order, so the effects list keeps this order for ticking and rendering. Four Italian
     * music sounds use different third arguments: 1080, 540, 820 and 1040.
     */
    public final static MapDefinition anzioMap = new MapDefinition("Anzio", "StoneHawk", MapEnvironment.BRITAIN, MapEnvironment.ITALY, MapCategory.TOWN_WAR)
            .setHeightRange(-35f, 150f)
            .setPostShader("italy")
            .setColors(-14319162, -3286076)
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(4295.7, 11.7, 3264.3, -2.2f, 134.1f))
                    .addPoint(new SpawnPoint(4289.7, 13.6, 3275.1, -1.8f, 147.8f)))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(4309.5, 37.5, 3225.5), 200, 10).setRange(100)
                    .setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get()).addBlock(ModBlockEntities.REGGIANE_RE2005_BLOCK_ENTITY.get(), ModBlocks.REGGIANE_RE2005.get().m_49966_()))
            // Church Effects
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_2, new Vec3(4272.5, 26.5, 3192.5), 3600).setRange(8.0f).setDelay(120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_2_FAR, new Vec3(4272.5, 26.5, 3192.5), 3600).setRange(40.0f).setDelay(120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4309.68, 7.64, 3294.05), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4297.5, 7.5, 3289.5), 110))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4284.5, 7.5, 3290.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4273.5, 7.5, 3285.5), 112))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4263.5, 7.5, 3275.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4340.5, 5.5, 3253.5), 114))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_ITALIAN3, new Vec3(4350.5, 14.2, 3193.5), 1080))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_ITALIAN2, new Vec3(4342.5, 12.5, 3128.5), 540))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_ITALIAN1, new Vec3(4278.5, 12.5, 3212.5), 820))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_ITALIAN0, new Vec3(4287.5, 12.5, 3250.5), 1040))
            // Smoke particles
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(4378.5, 13.5, 3258.5), 11));

    /**
     * Pairs the INTERIOR_BUNKER loop with RAINSTORM and adds five heavy water-drip sounds,
     * alternating the _0 and _1 variants across positions.
     */
    public final static MapDefinition mammutMap = new MapDefinition("Mammut", "StoneHawk", MapEnvironment.USA, MapEnvironment.GERMANY, MapCategory.TOWN_WAR)
            .setHeightRange(-35f, 120f).setTime(12250).setPostShader("battlefield").setColors(-8614506, -8614506)
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_BUNKER, ModSounds.SOUND_AMBIENT_LOOP_RAINSTORM)
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3021.5, 44, 3325.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3013.5, 44, 3308.5), 120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3021.5, 44, 3294.5), 180))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3023.5, 39, 3314.5), 200))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(2968.5, 37, 3315.5), 200))
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(3018, 240, 3311), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(3006, 77, 3310), 400, 5).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), ModBlocks.JUNKERS_JU87.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(3037.5, 39.5, 3283.5, -15.0f, 40.0f))
                    .addPoint(new SpawnPoint(3047.5, 42.5, 3295.5, -10.0f, 64.0f)));

    /**
     * No setPostShader call, so getPostShader returns null. The rainstorm loops are the urban
     * variants, also used by carentanMap and asylumMap.
     */
    public final static MapDefinition jagdMap = new MapDefinition("Jagd", "StoneHawk", MapEnvironment.COMMONWEALTH, MapEnvironment.ITALY, MapCategory.FARMLAND)
            .setHeightRange(-35f, 120f).setTime(11250).setColors(-10589584, -10589584)
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_RAINSTORM_URBAN, ModSounds.SOUND_AMBIENT_LOOP_RAINSTORM_URBAN)
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(996.5, 17.5, 3657.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(1110.5, 18.5, 3624.5), 200))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(1105.5, 18.5, 3628.5), 100))
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(1040, 200, 3646), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(1011.5, 12, 3628.5, -7.8f, 42.2f))
                    .addPoint(new SpawnPoint(1001.0, 16.5, 3624.8, -0.4f, 19.0f)));

    /**
     * The only map whose minimum height is positive (45). ALARM_8 and BEACH_WAVE sounds call
     * setPitch with values below 1.0f, and three JAPANESE0 music sources share the third argument
     * 1040.
     */
    public final static MapDefinition castleMap = new MapDefinition("Castle", "GreyOwl", MapEnvironment.USA_PACIFIC, MapEnvironment.JAPAN, MapCategory.TROPICAL_FOREST)
            .setHeightRange(45f, 180f).setColors(-5258784, -4742522)
            .setPostShader("battlefield")
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_8, new Vec3(4031.0, 17.0, -1721.0), 100).setRange(4.0f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_8, new Vec3(4033.0, 10.0, -1700.0), 120).setRange(4.0f).setPitch(0.8f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4015.0, 9.0, -1684.0), 100).setRange(5.0f).setPitch(0.6f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4045.0, 9.0, -1702.0), 80).setRange(5.0f).setPitch(0.6f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_BEACH_WAVE, new Vec3(4074.5, 9.0, -1750.0), 60).setRange(5.0f).setPitch(0.6f))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_JAPANESE0, new Vec3(4169.5, 27.3, -1689.5), 1040))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_JAPANESE0, new Vec3(4085.5, 27.3, -1720.5), 1040))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_MUSIC_JAPANESE0, new Vec3(4116.5, 32.3, -1659.5), 1040))
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(4125, 200, -1698), 800, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(4125, 50, -1698), 400, 5).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.A6M_ZERO_BLOCK_ENTITY.get(), ModBlocks.A6M_ZERO.get().m_49966_()))
            .addEffect(new BlockRowEffect(256, 4, ModBlocks.BLACK_PLANE.get()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(4107.5, 24, -1694.5, -40.0f, -6.0f))
                    .addPoint(new SpawnPoint(4118.5, 27.5, -1677.5, -12.5f, -10.5f)));

    /**
     * Shares its height range, time, shader and colours with asylumMap. Its church bell near and
     * FAR pair reuses the CHURCH_BELL_1 sounds also used in kaltMap.
     */
    public final static MapDefinition carentanMap = new MapDefinition("Carentan", "Ashgrove, Pine4Walks, Tidal_builder, KLMorrow & NXfernly", MapEnvironment.USA, MapEnvironment.GERMANY, MapCategory.TOWN_WAR)
            .setHeightRange(-40f, 140f).setTime(7500).setPostShader("battlefield").setColors(-8614506, -8614506)
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_RAINSTORM_URBAN, ModSounds.SOUND_AMBIENT_LOOP_RAINSTORM_URBAN)
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(5362.5, 25.5, 1010.5), 8))
            .addEffect(new ParticleEmitter(ModParticles.FAR_SMOKE_PARTICLE.get(), new Vec3(5334.5, 30.5, 1154.5), 9))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_1, new Vec3(5240.5, 53.5, 1166.5), 3600).setRange(8.0f).setDelay(120))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_CHURCH_BELL_1_FAR, new Vec3(5240.5, 53.5, 1166.5), 3600).setRange(40.0f).setDelay(120))
            .addEffect(new BlockAmbience(400, 5.0f, new Vec3(5333, 200, 1080), 700, 30).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY.get()).addBlock(ModBlocks.BLACK_PLANE.get()))
            .addEffect(new BlockEntityAmbience(300, 4f, new Vec3(5327, 55, 1084), 300, 10).setRange(100).setSound(ModSounds.SOUND_MATCH_MAPEFFECT_PLANE_FLYBY_LOW.get())
                    .addBlock(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), ModBlocks.P51_MUSTANG.get().m_49966_()))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(5357.5, 28.6, 1104.3, -7.4f, 139.5f))
                    .addPoint(new SpawnPoint(5359.1, 33.4, 1086.7, -9.1f, 63.0f)));

    /**
     * Has 17 water-drip sounds and 4 HORROR_SCREAM sounds. It is the last constant initialized, so
     * when its constructor returns, mapsByName holds every map defined in this class.
     */
    public final static MapDefinition asylumMap = new MapDefinition("Asylum", "RiverFox", MapEnvironment.SOVIET_UNION, MapEnvironment.GERMANY, MapCategory.FOREST)
            .setHeightRange(-40f, 140f).setTime(7500).setPostShader("battlefield").setColors(-8614506, -8614506)
            .setAmbientSounds(ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_RAINSTORM_URBAN, ModSounds.SOUND_AMBIENT_LOOP_RAINSTORM_URBAN)
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3408.5, 12, 796.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3413.5, 12, 840.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3408.5, 12, 850.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3430.5, 8, 845.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3429.5, 8, 870.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3453.5, 8, 857.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3440.5, 13, 842.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3448.5, 13, 804.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3441.5, 12, 808.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3429.5, 12, 806.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3423.5, 7, 818.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3449.5, 12, 827.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3447.5, 7, 836.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3480.5, 13, 823.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3463.5, 13, 827.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_1, new Vec3(3471.5, 13, 831.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_WATER_DRIP_HEAVY_0, new Vec3(3481.5, 11, 838.5), 100))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_HORROR_SCREAM, new Vec3(3448.5, 16.5, 826.5), 1200))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_HORROR_SCREAM, new Vec3(3413.5, 11, 854.7), 1200))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_HORROR_SCREAM, new Vec3(3431.5, 6, 861.5), 1200))
            .addEffect(new AmbientSound(ModSounds.SOUND_AMBIENT_HORROR_SCREAM, new Vec3(3417.5, 6, 839.5), 1200))
            .addCutscene(GameEvent.GAME_END, new Path().addPoint(new SpawnPoint(3438.5, 8.5, 830.5, 2.6f, 42.0f))
                    .addPoint(new SpawnPoint(3428.0, 11.9, 822.0, -5.7f, 24.7f)));


    // Metadata
    public final String name;
    /**
     * Author credit string, passed through by the constructor and not read elsewhere in this
     * class.
     */
    public final String author;
    /**
     * Filled only by addMarker, and only when SoldaFen.isClientSide() is true. Nothing in this
     * class reads the list back.
     */
    public final ObjectList<ClientEffect> markers = new ObjectArrayList<>();
    // Game Settings
    public final Object2ObjectMap<GameEvent, Path> cutscenes = new Object2ObjectOpenHashMap<>();
    /**
     * Populated by addRandomEvent with a weight per spawner. tickEvents tests isEmpty before
     * picking, so maps that never call addRandomEvent never reach pick.
     */
    public final WeightedEntityPicker<EventSpawner> randomEvents = new WeightedEntityPicker<>();
    /**
     * Order of insertion is the order in which updateEffects ticks and renderStage renders. It
     * stays empty on the server side because addEffect only appends on the client; the
     * six-argument constructor is the one path that adds without that check.
     */
    public final ObjectList<AmbientEffect> effects = new ObjectArrayList<>();
    /**
     * Appended by addCameraPoint. None of the map definitions in this class adds any camera
     * points.
     */
    public final ObjectList<SpawnPoint> cameraPoints = new ObjectArrayList<>();
    /**
     * Each SpawnerPoint is ticked once per tickEvents call, after the random-event step, in the
     * order it was added.
     */
    public final ObjectList<SpawnerPoint> vehicleSpawns = new ObjectArrayList<>();
	/**
	 * Category, ground environment and sky environment are set only in the constructor and exposed
	 * through getters, so they cannot change after construction.
	 */
	private final MapCategory category;
    private final MapEnvironment groundEnvironment;
    private final MapEnvironment skyEnvironment;

    /**
     * Stays null unless setSpawnCamera is called, so readers must handle null.
     */
    public SpawnPoint spawnCamera = null;

    /**
     * Both loop sounds are held as Suppliers, so the SoundEvent is only looked up when a reader
     * calls get(). setAmbientSounds replaces the pair; otherwise these defaults apply.
     */
    public Supplier<SoundEvent> ambientSound = ModSounds.SOUND_AMBIENT_LOOP_INTERIOR_HOUSE;
    public Supplier<SoundEvent> windSound = ModSounds.SOUND_AMBIENT_LOOP_WIND;

    /**
     * customMap is the only definition that turns this off.
     */
    public boolean ambientEnabled = true;

    /**
     * Tells readers whether minHeight and maxHeight were given. Until setHeightRange runs, both
     * hold the same placeholder 100.01, so the range has zero width.
     */
    public boolean heightRangeSet = false;
    public float minHeight = 100.01f;
    public float maxHeight = 100.01f;

    /**
     * colorsSet and fogSet work the same way: the int fields below default to 0 and hold real
     * values only when the matching flag is true.
     */
    public boolean colorsSet = false;
    public boolean fogSet = false;
    public int colorPrimary;
    public int colorSecondary;
    public int fogDensity;
    /**
     * Default used by every map that does not call setTime.
     */
    public int timeOfDay = 5000;

    /**
     * Null until setPostShader runs, and getPostShader returns it unchanged.
     */
    public ResourceLocation postShader = null;

    /**
     * Registers the instance under its name before the remaining fields are assigned. The map
     * keeps a reference to the same object, so the later assignments are still visible through it.
     * A second definition with the same name replaces the first in mapsByName, after which
     * fromName returns only the newer one.
     */
    public MapDefinition(String name, String author, MapEnvironment groundEnvironment, MapEnvironment skyEnvironment, MapCategory category) {
        mapsByName.put(name, this);
        this.name = name;
        this.author = author;
        this.groundEnvironment = groundEnvironment;
        this.skyEnvironment = skyEnvironment;
        this.category = category;
    }

    /**
     * Runs the registering constructor first, then appends the given effects directly to the
     * effects list. Unlike addEffect, this path does not check SoldaFen.isClientSide(), so the
     * effects are kept on either side. An empty Optional adds nothing.
     */
    public MapDefinition(String name, String author, MapEnvironment groundEnv, MapEnvironment skyEnv, MapCategory category, Optional<List<AmbientEffect>> map) {
        this(name, author, groundEnv, skyEnv, category);
        map.ifPresent(this.effects::addAll);
    }

    /**
     * Exact, case-sensitive lookup. For example, fromName("Yard") returns yardMap, while
     * fromName("yard") or any unregistered name returns customMap, so callers never get null for
     * an unknown name.
     */
    public static MapDefinition fromName(String name) {
        return mapsByName.getOrDefault(name, customMap);
    }


    /**
     * Ground and sky environments are stored separately, so a map can, for instance, pair
     * USA_AIRBORNE with GERMANY.
     */
    public MapEnvironment getGroundEnvironment() {
        return this.groundEnvironment;
    }

    public MapEnvironment getSkyEnvironment() {
        return this.skyEnvironment;
    }

    /**
     * Replaces both loop suppliers at once. The first argument becomes ambientSound and the second
     * becomes windSound, and every call in this class passes an INTERIOR loop first.
     */
    public MapDefinition setAmbientSounds(Supplier<SoundEvent> ambient, Supplier<SoundEvent> wind) {
        this.ambientSound = ambient; this.windSound = wind; return this;
    }

    /**
     * Runs the map's game-side periodic work, first a possible random event and then every vehicle
     * spawner.
     */
    public void tickEvents(GameSession<?, ?, ?, ?> session, Level level) {
        // A new RandomSource is obtained on every call from m_216327_ and used for both the
        // weighted pick and the triggered event.
        final RandomSource random = RandomSource.m_216327_();

        // Random Event
        if (!this.randomEvents.isEmpty() && Math.random() < 0.002d) {
            // Entered with probability 0.002 per call, which means on average once every 500
            // calls. The picker then chooses one spawner according to the weights given to
            // addRandomEvent.
            EventSpawner picked = this.randomEvents.pick(random);
            // A non-repeatable spawner fires whenever it is picked. A repeatable one needs a
            // second roll against its own getWeight(), which is a separate value from the weight
            // given to addRandomEvent. For example, with a single repeatable spawner whose
            // getWeight() is 0.5, the chance per call is 0.002 × 0.5 = 0.001.
            if (!picked.isRepeatable() || Math.random() < picked.getWeight()) {
                // Receives the same RandomSource that made the pick.
                picked.trigger(session, random);
            }
        }

        // Vehicle Respawns
        for (SpawnerPoint spawnPoint : this.vehicleSpawns) {
            // Runs on every call, whether or not a random event fired, so spawner timing is
            // independent of the event roll.
            spawnPoint.tick(session, level);
        }
    }

    /**
     * Calls reset on every effect that is a MapEffect and leaves all other effect types alone.
     */
    @OnlyIn(value= Dist.CLIENT)
    public void tickEffects(Minecraft minecraft) {
        // The effects list is empty wherever addEffect skipped storing, and in that case the loop
        // does nothing.
        for (AmbientEffect effect : this.effects) {
            if (effect instanceof MapEffect ambientEffect) {
                ambientEffect.reset(minecraft);
            }
        }
    }

    /**
     * Applies every MapEffect whose getName() equals the given name, so duplicated names all fire.
     * Effects of other types are never matched, and a name with no match does nothing.
     */
    @OnlyIn(value= Dist.CLIENT)
    public void triggerEffect(Minecraft minecraft, GameSession<?,?,?,?> session, String name) {
        for (AmbientEffect effect : this.effects) {
            if (effect instanceof MapEffect ambientEffect) {
                // The comparison is made on getName(), so the name passed in must match exactly,
                // including case.
                if (ambientEffect.getName().equals(name)) {
                    ambientEffect.applyEffect(minecraft, session);
                }
            }
        }
    }

    /**
     * Advances effects once per call, skipping world-space effects unless the m_91405_ flag is
     * true.
     */
    @OnlyIn(value= Dist.CLIENT)
    public void updateEffects(Minecraft minecraft) {
        // Read once per call, so the filter stays the same across the whole loop.
        final boolean debug = Minecraft.m_91405_();
        for (AmbientEffect effect : this.effects) {
            // When debug is false, only effects whose isWorldSpace() is false tick. When debug is
            // true, all effects tick.
            if (debug || !effect.isWorldSpace()) {
                effect.tick(minecraft, ThreadLocalRandom.current());
            }
        }
    }

    /**
     * Renders the effects that belong to the current RenderLevelStageEvent stage, then hands over
     * to the debug overlay.
     */
    @OnlyIn(value= Dist.CLIENT)
    public void renderStage(RenderLevelStageEvent event, Minecraft minecraft) {
        final PoseStack ps = event.getPoseStack();
        final boolean debug = Minecraft.m_91405_();

        for (AmbientEffect effect : this.effects) {
            // Uses the same world-space filter as updateEffects plus an exact stage match, so each
            // effect draws only in events whose stage equals its getStage().
            if ((debug || !effect.isWorldSpace()) && effect.getStage() == event.getStage()) {
                effect.render(minecraft, ThreadLocalRandom.current(), event);
            }
        }

        // Called on every stage event; renderDebugMarkers checks for itself whether to draw
        // anything.
        this.renderDebugMarkers(event, minecraft, ps);
    }

    /**
     * Draws only during the AFTER_PARTICLES stage and only when both client flags checked below
     * are true. In that case it draws bot target lines, each effect's overlay, and a labelled icon
     * for every cutscene point.
     */
    private void renderDebugMarkers(RenderLevelStageEvent e, Minecraft c, PoseStack matrix) {
        // All three conditions must hold. The stage check comes first, so on any other stage the
        // method returns without reading the client fields.
        if (e.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES && c.f_91066_.f_92063_
                && c.f_91074_.m_7500_()) {
            // Walks every entity from m_104735_ and handles only those that are BotEntity.
            for (Entity entity : c.f_91073_.m_104735_()) {
                if (entity instanceof BotEntity bot) {
                    final BlockPos targetPos = bot.getTargetPos();
                    // The line ends at a Vec3 built from the target BlockPos's integer coordinates
                    // with no offset added.
                    GuiDraw.drawLine(c, matrix, entity.m_146892_(), new Vec3(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_()), 4f, new Vector3f(1, 1, 0));
                }
            }
            // renderOverlay is called for every effect, with no world-space or stage filter,
            // because the method has already been limited to one stage.
            this.effects.forEach(effect -> effect.renderOverlay(c, e));

            // Iterates over the cutscene paths in map order. An open hash map does not guarantee
            // that this order matches the order of the addCutscene calls.
            for (Path path : this.cutscenes.values()) {
                // The counter restarts at 0 for each path, so point IDs are positions within their
                // own path. For example, a path with two points is labelled 0 and 1.
                int i = 0;
                for (SpawnPoint point : path.points) {
                    // Icon at the point position, then three text lines stacked at y + 0.5, y and
                    // y − 0.5, so the labels do not overlap.
                    GuiDraw.drawWorldIcon(c, matrix, SoldaFen.resourceLocation("textures/misc/debug/cutscene_point.png"), point.getPosition(), 64, false);
                    GuiDraw.drawWorldText(c, matrix, Component.m_237113_("Cutscene Position"), point.getX(), point.getY() + 0.5D, point.getZ());
                    // i++ is read inside the string and then incremented, so the first point shows
                    // 0.
                    GuiDraw.drawWorldText(c, matrix, Component.m_237113_("ID: '" + ChatFormatting.GRAY + i++ + ChatFormatting.RESET
                            + "'"), point.getX(), point.getY(), point.getZ());
                    // Prints the raw coordinates, each wrapped in ChatFormatting.GRAY and RESET,
                    // the same way as the ID line.
                    GuiDraw.drawWorldText(c, matrix, Component.m_237113_("X: '" + ChatFormatting.GRAY + point.getX() + ChatFormatting.RESET
                            + "', Y: '" + ChatFormatting.GRAY + point.getY() + ChatFormatting.RESET
                            + "', Z: '" + ChatFormatting.GRAY + point.getZ() + ChatFormatting.RESET + "'"), point.getX(), point.getY() - 0.5D, point.getZ());
                }
            }
        }
    }

    /**
     * The list only grows; nothing here removes or deduplicates markers.
     */
    @OnlyIn(value= Dist.CLIENT)
    public void addMarker(ClientEffect marker) {
        // Besides being marked client-only, the method drops markers unless SoldaFen reports the
        // client side.
        if (SoldaFen.isClientSide()) {
            this.markers.add(marker);
        }
    }

    /**
     * Appends without a duplicate check, so the same point added twice appears twice.
     */
    public MapDefinition addCameraPoint(SpawnPoint cameraPoint) {
        this.cameraPoints.add(cameraPoint); return this;
    }

    /**
     * Replaces any earlier spawn camera; passing null sets it back to none.
     */
    public MapDefinition setSpawnCamera(SpawnPoint point) {
        this.spawnCamera = point; return this;
    }

    /**
     * The weight goes to the picker and sets how likely this spawner is to be chosen among those
     * added to this map. It does not set how often tickEvents rolls, which stays fixed at 0.002.
     */
    public MapDefinition addRandomEvent(double weight, EventSpawner spawner) {
        this.randomEvents.add(weight, spawner); return this;
    }

    /**
     * Keyed by GameEvent, so a second call for the same event replaces the earlier path rather
     * than adding to it.
     */
    public MapDefinition addCutscene(GameEvent name, Path path) {
        this.cutscenes.put(name, path); return this;
    }

    /**
     * The effect has already been built by the caller by the time this check runs; on the server
     * side it is simply not stored, and the method still returns this so the chain continues.
     */
    public MapDefinition addEffect(AmbientEffect effect) {
        // This check keeps client rendering and ticking data off the server. As a result, code
        // that reads effects on the server side always sees the list empty for maps built through
        // this method.
        if (SoldaFen.isClientSide()) {
            this.effects.add(effect);
        }
        return this;
    }

    /**
     * Appended in order; tickEvents ticks each entry on every call, and there is no duplicate
     * check.
     */
    public MapDefinition addVehicleSpawn(SpawnerPoint entity) {
        this.vehicleSpawns.add(entity); return this;
    }

    /**
     * Sets the flag together with the values, so a map that calls this with, for example, (-20f,
     * 200f) reports heightRangeSet true and a range 220 wide.
     */
    public MapDefinition setHeightRange(float min, float max) {
        this.heightRangeSet = true; this.minHeight = min; this.maxHeight = max; return this;
    }

    /**
     * Colours are stored exactly as passed, with no conversion; readers should check colorsSet
     * before using them.
     */
    public MapDefinition setColors(int primary, int secondary) {
        this.colorsSet = true; this.colorPrimary = primary; this.colorSecondary = secondary; return this;
    }

    /**
     * Same flag pattern as setColors: fogSet becomes true and fogDensity is stored exactly as
     * given.
     */
    public MapDefinition setFogDensity(int density) {
        this.fogSet = true; this.fogDensity = density; return this;
    }

    /**
     * Overwrites the default 5000 and sets no flag, so readers cannot tell a map that calls
     * setTime(5000) from one that never calls setTime.
     */
    public MapDefinition setTime(int time) {
        this.timeOfDay = time; return this;
    }

    /**
     * Only customMap passes false; every other map keeps the true default.
     */
    public MapDefinition setAmbientEnabled(boolean ambientEnabled) {
        this.ambientEnabled = ambientEnabled; return this;
    }

	/**
	 * Returns the same string used as the key in mapsByName, so fromName(m.getName()) returns m
	 * unless a later definition reused that name.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set once by the constructor; no setter exists.
	 */
	public MapCategory getCategory() {
		return this.category;
	}

    /**
     * Returns null for maps that never called setPostShader, such as saintsMap, makinMap and
     * customMap.
     */
    public ResourceLocation getPostShader() { return this.postShader; }

    /**
     * Builds "shaders/post/" + name + ".json" through SoldaFen.resourceLocation; for example,
     * "battlefield" gives shaders/post/battlefield.json. The name is not checked against any file
     * here.
     */
    public MapDefinition setPostShader(String postShader) { this.postShader = SoldaFen.resourceLocation("shaders/post/" + postShader + ".json"); return this; }

    /**
     * Returns null when no path is registered for the event, which is the case for GAME_START on
     * every map except yardMap and hacksawMap.
     */
    public Path getCutscene(GameEvent event) {
        // getOrDefault with null behaves like get here, so the null return for a missing event is
        // the same either way.
        return this.cutscenes.getOrDefault(event, null);
    }
}
