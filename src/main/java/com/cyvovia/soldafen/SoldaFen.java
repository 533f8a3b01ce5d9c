package com.cyvovia.soldafen;

import app.clienthooks.GameTypeHandler;
import app.clienthooks.LoadingScreenRenderer;
import app.clienthooks.SoundFilterHandler;
import app.clienthooks.ToastFilterHandler;
import app.events.AttackHandler;
import app.events.BlockEventHandler;
import app.events.DamageHandler;
import app.events.DeathHandler;
import app.events.DropsHandler;
import app.events.ExperienceHandler;
import app.events.FarmlandHandler;
import app.events.JumpHandler;
import app.events.LoginHandler;
import app.events.LogoutHandler;
import app.events.PickupHandler;
import app.events.ProjectileHandler;
import app.events.RespawnHandler;
import app.util.UpdateChecker;

import bf.game.GameManager;
import bf.inventory.RequestQueue;

import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.common.registry.ModBlockEntities;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.common.registry.ModKeyBindings;
import com.cyvovia.soldafen.common.registry.ModParticles;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.cyvovia.soldafen.server.ServerCloudManager;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerChangeGameTypeEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.ToastAddEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.client.event.sound.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import soldafen.client.render.RenderSetup;

/**
 * The mod's main class, constructed by Forge. It joins every part of the mod to the game: the
 * registers and lifecycle listeners on the mod event bus, the game handlers on Forge's bus.
 */
@Mod(SoldaFen.MOD_ID)
public class SoldaFen {

    public static final String MOD_ID = "bf";

    /**
     * The mod's own folder inside the game folder, ending with a separator.
     */
    public static final String FOLDER_LOCATION = FMLPaths.GAMEDIR.get().resolve("soldafen").toString() + File.separator;

    private static final Logger LOGGER = LogManager.getLogger("SoldaFen");
    private static SoldaFen instance;
    private static ClientManager clientManager;
    private static GameManager gameManager;
    /** The setting naming the host the update check asks. */
    public static final String UPDATE_HOST_SETTING = "bf.update.host";
    private static UpdateChecker updateChecker;
    /** Batches this side's requests to the cloud. */
    private final RequestQueue cloudRequestHandler = new RequestQueue();

    public SoldaFen() {
        instance = this;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::onCommonSetup);
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, this::onClientSetup);
        // Registries.
        ModBlocks.BLOCKS.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        modBus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, SoldaFen::onAttributeCreation);
        // Client rendering: particle providers, renderers, model layers.
        modBus.addListener(EventPriority.NORMAL, false, RegisterParticleProvidersEvent.class, RenderSetup::onRegisterParticles);
        modBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class, RenderSetup::onRegisterRenderers);
        modBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterLayerDefinitions.class, RenderSetup::onRegisterLayers);
        // Cloud link: the server side's session runs on the server thread.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, SoldaFen::onServerTick);
        // The server's session opens its link to the cloud as the server starts (the client's opens on its first tick).
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStartingEvent.class, event -> com.cyvovia.soldafen.server.ServerCloudSession.getInstance().connect());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener(EventPriority.NORMAL, false, RegisterKeyMappingsEvent.class, ModKeyBindings::register);
        }
        // Games: loaded when the server starts, ticked with each server level, saved when it stops.
        gameManager = new GameManager();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStartingEvent.class, event -> gameManager.loadGames());
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.LevelTickEvent.class, SoldaFen::onLevelTick);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStoppingEvent.class, event -> gameManager.saveGames());
        // The operators' game command (create a game, run its setup) on the server's commands.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, net.minecraftforge.event.RegisterCommandsEvent.class, bf.game.GameCommand::register);
        // Match combat, death and world protection: the game's rules over Forge's events.
        IEventBus forge = MinecraftForge.EVENT_BUS;
        forge.addListener(EventPriority.NORMAL, false, LivingAttackEvent.class, AttackHandler::onLivingAttack);
        forge.addListener(EventPriority.NORMAL, false, LivingDamageEvent.class, DamageHandler::onLivingDamage);
        forge.addListener(EventPriority.NORMAL, false, LivingDeathEvent.class, DeathHandler::onLivingDeath);
        forge.addListener(EventPriority.NORMAL, false, LivingDropsEvent.class, DropsHandler::onLivingDrops);
        forge.addListener(EventPriority.NORMAL, false, LivingExperienceDropEvent.class, ExperienceHandler::onExperienceDrop);
        forge.addListener(EventPriority.NORMAL, false, LivingEvent.LivingJumpEvent.class, JumpHandler::onLivingJump);
        forge.addListener(EventPriority.NORMAL, false, BlockEvent.BreakEvent.class, BlockEventHandler::onBlockBreak);
        forge.addListener(EventPriority.NORMAL, false, BlockEvent.EntityPlaceEvent.class, BlockEventHandler::onBlockPlace);
        forge.addListener(EventPriority.NORMAL, false, PlayerInteractEvent.RightClickBlock.class, BlockEventHandler::onRightClickBlock);
        forge.addListener(EventPriority.NORMAL, false, BlockEvent.FarmlandTrampleEvent.class, FarmlandHandler::onFarmlandTrample);
        forge.addListener(EventPriority.NORMAL, false, EntityItemPickupEvent.class, PickupHandler::onItemPickup);
        forge.addListener(EventPriority.NORMAL, false, net.minecraftforge.event.entity.item.ItemTossEvent.class, app.events.ItemTossHandler::onItemToss);
        forge.addListener(EventPriority.NORMAL, false, app.combat.event.DamageEvent.class, app.events.InteractionHandler::onEntityAction);
        forge.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerRespawnEvent.class, RespawnHandler::onPlayerRespawn);
        forge.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerLoggedOutEvent.class, LogoutHandler::onPlayerLoggedOut);
        forge.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerLoggedInEvent.class, LoginHandler::onPlayerLoggedIn);
        forge.addListener(EventPriority.NORMAL, false, ProjectileImpactEvent.class, ProjectileHandler::onProjectileImpact);
        forge.addListener(EventPriority.NORMAL, false, net.minecraftforge.event.entity.living.LivingKnockBackEvent.class, app.events.KnockbackHandler::onKnockBack);
        forge.addListener(EventPriority.NORMAL, false, net.minecraftforge.event.ServerChatEvent.class, SoldaFen::onServerChat);
    }

    /** A player's chat line in a game goes to the game's chat (GameMode.onChat) instead of the whole server. */
    private static void onServerChat(net.minecraftforge.event.ServerChatEvent event) {
        bf.game.GameSession<?, ?, ?, ?> game = gameManager.getGameForPlayer(event.getPlayer());
        if (game != null) {
            event.setCanceled(true);
            game.getGameMode().onChat(event.getPlayer(), event.getRawText());
        }
    }

    private static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {
            gameManager.tick(level.m_7654_(), level);
        }
    }

    /** The mod's mobs get their attributes. */
    private static void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(ModEntities.MONKEY_BOMB_ENTITY.get(), bf.entities.MonkeyBombEntity.createAttributes().m_22265_());
        event.put(ModEntities.BOT_ENTITY.get(), soldafen.bot.BotEntity.createAttributes().m_22265_());
        event.put(ModEntities.NEXTBOT_OBUNGA_ENTITY.get(), bf.entity.NextbotEntity.createAttributes().m_22265_());
        event.put(ModEntities.NEXTBOT_MICHAEL_ENTITY.get(), bf.entity.NextbotEntity.createAttributes().m_22265_());
        event.put(ModEntities.ANIMATED_ENTITY.get(), net.minecraft.world.entity.Mob.m_21552_().m_22265_());
        event.put(ModEntities.SOLDIER_ENTITY.get(), soldafen.patrol.SoldierEntity.createAttributes().m_22265_());
        event.put(ModEntities.GUNNER_ENTITY.get(), net.minecraft.world.entity.Mob.m_21552_().m_22265_());
        event.put(ModEntities.INFECTED_DOG_ENTITY.get(), net.minecraft.world.entity.Mob.m_21552_().m_22265_());
    }

    public static GameManager getGameManager() {
        return gameManager;
    }

    public static SoldaFen getInstance() {
        return instance;
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        log("Common setup on the %s side", FMLEnvironment.dist);
        bf.network.NetworkHandler.registerPackets();
        // The cloud packets' ids, before either side's link to the cloud opens.
        com.cyvovia.soldafen.cloud.packet.PacketRegistry.registerPackets();
        // The armory's catalogue, which the owned stacks' item ids name.
        log("The armory's catalogue holds %s items", bf.loadout.LoadoutItems.load());
        // The armies' classes (each nation's guns), which the class pick, bots and crates read.
        app.maps.MapEnvironment.loadLoadouts();
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener(EventPriority.NORMAL, false, ClientPlayerChangeGameTypeEvent.class, GameTypeHandler::onGameTypeChanged);
        bus.addListener(EventPriority.NORMAL, false, SoundEvent.SoundSourceEvent.class, SoundFilterHandler::onSoundSource);
        bus.addListener(EventPriority.NORMAL, false, ToastAddEvent.class, ToastFilterHandler::onToastAdd);
        // The client's hub: startup checks now (the client tick system's first module ticks it); the update check each client tick.
        clientManager = new ClientManager();
        clientManager.start(Minecraft.m_91087_());
        bus.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, SoldaFen::onClientTick);
        // The client tick system: its modules run the client manager, the gun, view and game upkeep.
        bus.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, app.clienthooks.ClientTickHandler::onClientTick);
        // Client commands typed in chat ("/cam"), and the current game's map drawn at each level stage.
        bus.addListener(EventPriority.NORMAL, false, net.minecraftforge.client.event.ClientChatEvent.class, app.clienthooks.ChatEventHandler::onClientChat);
        clientManager.registerCommand("cam", new bf.camera.CameraCommand());
        bus.addListener(EventPriority.NORMAL, false, net.minecraftforge.client.event.RenderLevelStageEvent.class, SoldaFen::onRenderLevelStage);
        // Client hooks: screens, and the update check against the host the setting names.
        bus.addListener(EventPriority.NORMAL, false, ScreenEvent.Render.Post.class, LoadingScreenRenderer::renderLoadingScreen);
        updateChecker = new UpdateChecker(System.getProperty(UPDATE_HOST_SETTING, "127.0.0.1"));
        // Team name tags: the per-type tag renderers, chosen by the name-tag handler.
        RenderSetup.registerNameTags();
        bus.addListener(EventPriority.NORMAL, false, net.minecraftforge.client.event.RenderNameTagEvent.class, app.clienthooks.NameTagHandler::onRenderNameTag);
        // The view: camera shake and ride sway, and the field of view (vehicle speed, tank zoom).
        bus.addListener(EventPriority.NORMAL, false, net.minecraftforge.client.event.ViewportEvent.ComputeCameraAngles.class, app.clienthooks.CameraEffects::updateCameraAngles);
        bus.addListener(EventPriority.NORMAL, false, net.minecraftforge.client.event.ComputeFovModifierEvent.class, app.clienthooks.CameraEffects::updateFov);
        // Client hooks on the Forge events they are written for.
        bus.addListener(EventPriority.NORMAL, false, TickEvent.RenderTickEvent.class, app.clienthooks.RenderOverlayHandler::onRenderTick);
        bus.addListener(EventPriority.NORMAL, false, TickEvent.PlayerTickEvent.class, app.clienthooks.PlayerTickHandler::onPlayerTick);
        bus.addListener(EventPriority.NORMAL, false, ViewportEvent.RenderFog.class, app.clienthooks.FogHandler::onRenderFog);
        bus.addListener(EventPriority.NORMAL, false, ViewportEvent.ComputeFogColor.class, app.clienthooks.FogHandler::onComputeFogColor);
        bus.addListener(EventPriority.NORMAL, false, RenderHandEvent.class, app.clienthooks.FirstPersonRenderer::onRenderHand);
        bus.addListener(EventPriority.NORMAL, false, ClientChatReceivedEvent.class, app.clienthooks.ChatEventHandler::onChatReceived);
        bus.addListener(EventPriority.NORMAL, false, EntityEvent.Size.class, app.clienthooks.EntitySizeHandler::onEntitySize);
        bus.addListener(EventPriority.NORMAL, false, PlayerInteractEvent.class, app.clienthooks.InteractionBlocker::onPlayerInteract);
        bus.addListener(EventPriority.NORMAL, false, ClientPlayerNetworkEvent.LoggingIn.class, app.clienthooks.LoginHandler::onLoggingIn);
        bus.addListener(EventPriority.NORMAL, false, RenderLivingEvent.class, app.clienthooks.SeatedEntityRenderHandler::onRenderLiving);
        bus.addListener(EventPriority.NORMAL, false, LivingEvent.LivingJumpEvent.class, app.clienthooks.JumpBoostHandler::onLivingJump);
        bus.addListener(EventPriority.NORMAL, false, ClientPlayerNetworkEvent.LoggingOut.class, app.clienthooks.LogoutHandler::onLoggingOut);
        // World effects after the particles (player markers, tracers, then the game), and the game's weapon reduction scale.
        bus.addListener(EventPriority.NORMAL, false, net.minecraftforge.client.event.RenderLevelStageEvent.class, app.clienthooks.WorldEffectRenderer::onRenderLevelStage);
        bus.addListener(EventPriority.NORMAL, false, app.combat.event.WeaponEvents.ReductionEvent.class, app.clienthooks.ScaleApplier::applyScale);
        // The maps' client effects and markers, and the flamethrowers' flame mode.
        com.cyvovia.soldafen.common.registry.ClientRegistry.registerClientAttributes();
        // Screens as they open: the title screen gives way to the intro (then the lobby), pause and inventory in a game.
        bus.addListener(EventPriority.NORMAL, false, ScreenEvent.Opening.class, app.clienthooks.ScreenOpenHandler::onScreenOpening);
        // The current game's HUD (scores, timer, teams) over each frame.
        bus.addListener(EventPriority.NORMAL, false, TickEvent.RenderTickEvent.class, SoldaFen::onRenderGameHud);
        // In a game, the player-list key shows the match scoreboard in place of the vanilla player list.
        bus.addListener(EventPriority.NORMAL, false, net.minecraftforge.client.event.RenderGuiOverlayEvent.Pre.class, SoldaFen::onRenderPlayerList);
    }

    private static void onRenderPlayerList(net.minecraftforge.client.event.RenderGuiOverlayEvent.Pre event) {
        Minecraft minecraft = Minecraft.m_91087_();
        bf.game.GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        if (event.getOverlay() != net.minecraftforge.client.gui.overlay.VanillaGuiOverlay.PLAYER_LIST.type() || !minecraft.f_91066_.f_92099_.m_90857_()
                || game == null || !(game.getHud() instanceof bf.game.GameHud<?> hud)) return;
        event.setCanceled(true);
        hud.renderScoreboard(event.getPoseStack(), minecraft, minecraft.m_91268_().m_85445_(), minecraft.m_91268_().m_85446_());
    }

    private static void onRenderGameHud(TickEvent.RenderTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        bf.game.GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        if (event.phase != TickEvent.Phase.END || minecraft.f_91074_ == null || game == null || !(game.getHud() instanceof bf.game.GameHud<?> hud)) return;
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();
        com.mojang.blaze3d.vertex.PoseStack poseStack = new com.mojang.blaze3d.vertex.PoseStack();
        hud.renderHud(minecraft, poseStack, game.getGameMode().getPlayers(), width, height, width / 2, height, event.renderTickTime);
        hud.renderMessages(minecraft, poseStack, width, height);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            updateChecker.tick();
        }
    }

    private static void onRenderLevelStage(net.minecraftforge.client.event.RenderLevelStageEvent event) {
        // After the particles the world effect renderer draws the game (GameSession.getRenderer).
        if (event.getStage() == net.minecraftforge.client.event.RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        bf.game.GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        if (game != null && game.getHud() instanceof bf.game.GameHud<?> hud) {
            hud.onRenderLevelStage(Minecraft.m_91087_(), event);
        }
    }

    private static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            ServerCloudManager.tick();
            if (isServerSide()) {
                instance.cloudRequestHandler.tick();
            }
        }
    }

    public static ClientManager getClientManager() {
        return clientManager;
    }

    public RequestQueue getCloudRequestHandler() {
        return this.cloudRequestHandler;
    }

    public static ResourceLocation resourceLocation(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    public static boolean isClientSide() {
        return FMLEnvironment.dist == Dist.CLIENT;
    }

    public static boolean isServerSide() {
        return FMLEnvironment.dist == Dist.DEDICATED_SERVER;
    }

    public static MinecraftServer getMinecraftServer() {
        return ServerLifecycleHooks.getCurrentServer();
    }

    public static void log(String message, Object... args) {
        LOGGER.info(args.length == 0 ? message : String.format(message, args));
    }

    public static void logError(String message, Object... args) {
        LOGGER.error(args.length == 0 ? message : String.format(message, args));
    }
}
