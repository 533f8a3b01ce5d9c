// Stand-in for Forge's mod loading and Minecraft's integrated game: loads the mod as Forge would, runs a server with one level and the client with the local player, in-process.
package host;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.locale.Language;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientPlayerChangeGameTypeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class IntegratedGame {
    public static final String MOD_CLASS = "com.cyvovia.soldafen.SoldaFen";
    private static IntegratedGame running;

    public final IEventBus modBus = BusBuilder.builder();
    public final Object mod;
    public final MinecraftServer server;
    public final Minecraft minecraft;
    public final SoundEngine soundEngine = new SoundEngine();
    private final Map<String, ServerPlayer> serverPlayers = new LinkedHashMap<>();
    /** The cloud service stand-in, at the port the setting names (a free one, then set, when unset). */
    public final CloudService cloud;

    /** Serves the news, events and rules texts from the game folder's texts/ (the setting bf.texts.url). */
    public final TextServer textServer;

    /** The update host stand-in on loopback (the setting bf.update.host names its address); null when its port is taken. */
    public final UpdateServer updateServer = UpdateServer.start();

    private IntegratedGame(Path gameDir, String playerName) throws ReflectiveOperationException, java.net.URISyntaxException, java.io.IOException {
        FMLPaths.GAMEDIR.set(gameDir);
        this.textServer = TextServer.start(gameDir);
        FMLEnvironment.dist = Dist.CLIENT;
        try {
            this.cloud = new CloudService(Integer.getInteger(CloudService.PORT_SETTING, 0));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("The cloud service stand-in could not listen", e);
        }
        System.setProperty(CloudService.PORT_SETTING, Integer.toString(cloud.getPort()));
        hostTranslations();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Class<?> modClass = Class.forName(MOD_CLASS);
        this.mod = modClass.getConstructor().newInstance();
        ModList.get().add(modClass.getAnnotation(Mod.class).value(), mod, Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()));
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        this.server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));

        this.minecraft = new Minecraft(new User(playerName, UUID.nameUUIDFromBytes(playerName.getBytes()).toString()));
        minecraft.f_91073_ = new ClientLevel();
        minecraft.setSoundEngine(soundEngine);
        modBus.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent(minecraft.f_91066_));
        minecraft.f_91061_.m_107342_(minecraft.f_91073_);
        modBus.post(new net.minecraftforge.client.event.RegisterParticleProvidersEvent(minecraft.f_91061_));
        modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
        minecraft.m_91290_().onResourceManagerReload();
        minecraft.m_167982_().onResourceManagerReload();
        joinLocalPlayer(playerName);
    }

    /** Loads the mod and starts the game once; later calls return the running game. */
    public static synchronized IntegratedGame start(Path gameDir, String playerName) {
        if (running == null) {
            try {
                running = new IntegratedGame(gameDir, playerName);
            } catch (Exception e) {
                throw new IllegalStateException("The mod failed to load", e);
            }
        }
        return running;
    }

    private static void hostTranslations() {
        Language language = Language.m_128107_();
        language.put("chat.type.text", "<%s> %s");
        language.put("multiplayer.player.joined", "%s joined the game");
        language.put("multiplayer.player.joined.renamed", "%s (formerly known as %s) joined the game");
        language.put("multiplayer.player.left", "%s left the game");
        language.put("multiplayer.unsecureserver.toast.title", "Chat messages can't be verified");
        language.put("command.unknown.command", "Unknown or incomplete command, see below for error");
        language.put("commands.give.success.single", "Gave %s %s to %s");
        language.put("commands.teleport.success.location.single", "Teleported %s to %s, %s, %s");
        language.put("commands.setblock.success", "Changed the block at %s, %s, %s");
        language.put("commands.kill.success.single", "Killed %s");
        language.put("commands.summon.success", "Summoned new %s");
        language.put("command.failed", "An unexpected error occurred trying to execute that command");
        language.put("mount.onboard", "Press %s to Dismount");
    }

    private void joinLocalPlayer(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
        Connection serverSide = new Connection("client:" + name);
        Connection clientSide = new Connection("server");
        Connection.connect(serverSide, clientSide);
        ClientPacketListener listener = new ClientPacketListener(minecraft, clientSide);
        LocalPlayer player = new LocalPlayer(minecraft.f_91073_, profile, listener);
        minecraft.f_91074_ = player;
        minecraft.f_91075_ = player;
        minecraft.f_91073_.m_104627_(player.m_19879_(), player);
        addServerPlayer(profile, serverSide);
        // The owner of a single-player world with cheats on is an operator.
        server.m_6846_().m_5749_(profile);
    }

    /** Another player joins the server (with no client of its own here: only what its client would send reaches the server). */
    public ServerPlayer joinOtherPlayer(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
        Connection serverSide = new Connection("client:" + name);
        Connection clientSide = new Connection("server") {
            @Override
            protected void channelRead0(io.netty.channel.ChannelHandlerContext context, Packet<?> packet) {
                if (packet instanceof net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket payload) {
                    joinedReceived.add(name + " got " + net.minecraftforge.network.NetworkRegistry.findTarget(payload.identifier()).decode(payload.data()).getClass().getSimpleName());
                }
            }
        };
        Connection.connect(serverSide, clientSide);
        joinedClients.put(name, clientSide);
        return addServerPlayer(profile, serverSide);
    }

    private ServerPlayer addServerPlayer(GameProfile profile, Connection connection) {
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, profile);
        new ServerGamePacketListenerImpl(server, connection, player);
        connection.m_129512_(new net.minecraft.network.protocol.game.ClientboundLoginPacket(player.m_19879_()));
        server.m_6846_().m_11262_(player);
        level.m_7967_(player);
        serverPlayers.put(profile.getName(), player);
        server.m_6846_().m_240416_(Component.m_237110_("multiplayer.player.joined", player.m_5446_()), false);
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public ServerPlayer serverPlayer(String name) {
        return serverPlayers.get(name);
    }

    /** The local player's game mode changes, as the server would tell the client. */
    public void changeGameType(GameType type) {
        PlayerInfo info = minecraft.f_91074_.f_108617_.m_104949_(minecraft.f_91074_.m_20148_());
        GameType old = info.m_105325_();
        info.m_105317_(type);
        // As the game mode's updatePlayerAbilities: creative builds instantly and may fly.
        net.minecraft.world.entity.player.Abilities abilities = minecraft.f_91074_.m_150110_();
        abilities.f_35937_ = type == GameType.CREATIVE;
        abilities.f_35936_ = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        abilities.f_35934_ = abilities.f_35936_;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerChangeGameTypeEvent(info, old, type));
    }

    /** What the player types into chat: the client's chat event first, then the server (a joined player's line goes to the server as typed). */
    public void chat(String line) {
        if (acting != null) {
            send(line.startsWith("/") ? new net.minecraft.network.protocol.game.ServerboundChatCommandPacket(line.substring(1)) : new ServerboundChatPacket(line));
            return;
        }
        ClientChatEvent event = new ClientChatEvent(line);
        try {
            if (MinecraftForge.EVENT_BUS.post(event) || event.getMessage().isEmpty()) {
                return;
            }
        } catch (RuntimeException e) {
            if (!line.startsWith("/")) throw e;
            // A command the client runs itself (the mod's client commands) that throws is answered as a failed command.
            minecraft.f_91065_.m_93076_().m_93785_(net.minecraft.commands.Commands.failure(e));
            return;
        }
        String message = event.getMessage();
        if (message.startsWith("/")) {
            minecraft.f_91074_.f_108617_.m_104955_(new net.minecraft.network.protocol.game.ServerboundChatCommandPacket(message.substring(1)));
        } else {
            minecraft.f_91074_.f_108617_.m_104955_(new ServerboundChatPacket(message));
        }
    }

    /** One game tick: the server, then the client and its sounds. */
    public void tick() {
        server.tick();
        minecraft.tick();
        minecraft.render(1.0F);
        soundEngine.m_120389_();
    }

    public void stop() {
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ClientPlayerNetworkEvent.LoggingOut(minecraft.f_91074_, minecraft.f_91074_.f_108617_.m_6198_()));
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        cloud.close();
        textServer.stop();
        if (updateServer != null) {
            updateServer.stop();
        }
    }

    /** The player presses (or lets go of) a key binding the mod or the game registered, by its name (a joined player's sneak and sprint go to the server). */
    public void key(String name, boolean down) {
        if (acting != null) {
            var action = switch (name) {
                case "key.sneak" -> down ? ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY : ServerboundPlayerCommandPacket.Action.RELEASE_SHIFT_KEY;
                case "key.sprint" -> down ? ServerboundPlayerCommandPacket.Action.START_SPRINTING : ServerboundPlayerCommandPacket.Action.STOP_SPRINTING;
                default -> throw new IllegalArgumentException("A joined player has no client here for " + name);
            };
            send(new ServerboundPlayerCommandPacket(acting.m_19879_(), action));
            return;
        }
        if (name.equals("key.keyboard.escape")) {
            // Escape is no binding: the open screen takes the key (and closes where it allows that); with none open the game pauses (its menu opens).
            if (down && minecraft.f_91080_ != null) minecraft.f_91080_.m_7933_(256, 1, 0);
            else if (down) minecraft.m_91152_(new net.minecraft.client.gui.screens.PauseScreen(true));
            return;
        }
        for (net.minecraft.client.KeyMapping key : minecraft.f_91066_.f_92059_) {
            if (key.m_90860_().equals(name)) {
                key.m_7249_(down);
                // The attack and use keys are the mouse's left and right buttons.
                if (key == minecraft.f_91066_.f_92096_) minecraft.f_91067_.setLeftPressed(down);
                if (key == minecraft.f_91066_.f_92095_) minecraft.f_91067_.setRightPressed(down);
                return;
            }
        }
        throw new IllegalArgumentException("No key binding " + name);
    }

    /** The player types text on the keyboard: each character goes to the open screen (its focused field takes it), as Minecraft's keyboard handler does. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            if (minecraft.f_91080_ != null) minecraft.f_91080_.m_5534_(c, 0);
        }
    }

    /** The player breaks the block at pos, as the server's game mode does: the break event first. */
    public boolean breakBlock(ServerPlayer player, net.minecraft.core.BlockPos pos) {
        net.minecraft.world.level.Level level = player.f_19853_;
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.BreakEvent(level, pos, player))) {
            return false;
        }
        return level.m_46961_(pos, true);
    }

    /** The player places a block at pos; a cancelled place event puts the old block back. */
    public boolean placeBlock(ServerPlayer player, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
        net.minecraft.world.level.Level level = player.f_19853_;
        net.minecraft.world.level.block.state.BlockState old = level.m_8055_(pos);
        level.m_46597_(pos, state);
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent(level, pos, player))) {
            level.m_46597_(pos, old);
            return false;
        }
        return true;
    }

    /** The player right-clicks the block at pos; false when the interaction was cancelled. */
    public boolean useOnBlock(ServerPlayer player, net.minecraft.core.BlockPos pos) {
        return !MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, net.minecraft.world.InteractionHand.MAIN_HAND, pos));
    }

    /** The player lands on farmland at pos; it turns to dirt unless the trample event is cancelled. */
    public boolean trampleFarmland(ServerPlayer player, net.minecraft.core.BlockPos pos) {
        net.minecraft.world.level.Level level = player.f_19853_;
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.FarmlandTrampleEvent(level, pos, player))) {
            return false;
        }
        return level.m_46597_(pos, net.minecraft.world.level.block.Blocks.f_50493_.m_49966_());
    }

    /** The player touches a lying item: it goes into the inventory unless the pickup event is cancelled. */
    public boolean pickUp(ServerPlayer player, net.minecraft.world.entity.item.ItemEntity item) {
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.EntityItemPickupEvent(player, item))) {
            return false;
        }
        player.m_150109_().m_36054_(item.m_32055_());
        item.m_146870_();
        return true;
    }

    /** A dead player is put back into the world with full health (the player list's respawn, as the death screen's button asks). */
    public void respawn(ServerPlayer player) {
        server.m_6846_().m_11236_(player, false);
    }

    /** A player leaves the server. */
    public void leave(ServerPlayer player) {
        server.m_6846_().m_11286_(player);
        serverPlayers.remove(player.m_6302_());
        player.m_146870_();
    }

    /** What tab offers for a partly typed "/" line of the local player (the server's suggestions). */
    public java.util.List<String> complete(String line) {
        ServerPlayer player = server.m_6846_().m_11259_(minecraft.f_91074_.m_20148_());
        var dispatcher = server.m_129892_().m_82094_();
        return dispatcher.getCompletionSuggestions(dispatcher.parse(line.substring(line.startsWith("/") ? 1 : 0), player.m_20203_())).join()
                .getList().stream().map(com.mojang.brigadier.suggestion.Suggestion::getText).toList();
    }

    /** The player throws out the selected stack (the drop key): it leaves the slot, then the toss event; a cancelled toss spawns nothing. */
    public boolean toss(ServerPlayer player) {
        net.minecraft.world.entity.player.Inventory inventory = player.m_150109_();
        net.minecraft.world.item.ItemStack stack = inventory.m_36056_();
        inventory.m_6836_(inventory.f_35977_, net.minecraft.world.item.ItemStack.f_41583_);
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(player.f_19853_, player.m_20185_(), player.m_20188_() - 0.3, player.m_20189_(), stack);
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.item.ItemTossEvent(item, player))) {
            return false;
        }
        return player.f_19853_.m_7967_(item);
    }

    /** The joined player who types the current input line (#as), or null for the local player. */
    private ServerPlayer acting;
    /** The mod's messages that reached the joined players' clients ("Bob got TracerPacket"), until the host shows them. */
    public final java.util.List<String> joinedReceived = new java.util.ArrayList<>();
    /** The client ends of the joined players' connections (no client listens on them). */
    private final Map<String, Connection> joinedClients = new LinkedHashMap<>();

    /** Plays an input line as the joined player of that name. */
    public void as(String name, Runnable line) {
        acting = serverPlayers.get(name);
        if (acting == null) {
            throw new IllegalArgumentException("No player " + name);
        }
        try {
            line.run();
        } finally {
            acting = null;
        }
    }

    /** A packet from the client of the player who acts. */
    private void send(Packet<?> packet) {
        if (acting == null) {
            minecraft.f_91074_.f_108617_.m_104955_(packet);
        } else {
            joinedClients.get(acting.m_6302_()).m_129512_(packet);
        }
    }

    /** The player presses a hotbar number key (1 to 9): that slot is selected (the client tells the server on its tick). */
    public void slot(int number) {
        if (number < 1 || number > 9) {
            throw new IllegalArgumentException("The hotbar's number keys are 1 to 9");
        }
        if (acting != null) {
            send(new ServerboundSetCarriedItemPacket(number - 1));
        } else {
            minecraft.f_91074_.m_150109_().f_35977_ = number - 1;
        }
    }

    /** The player turns the view to that yaw and pitch (the client's tick sends the look as its move packet). */
    public void look(float yaw, float pitch) {
        float xRot = Mth.m_14036_(pitch, -90.0F, 90.0F);
        if (acting != null) {
            send(new ServerboundMovePlayerPacket(0.0, 0.0, 0.0, yaw, xRot, false, true));
            return;
        }
        LocalPlayer player = minecraft.f_91074_;
        player.f_19859_ += yaw - player.m_146908_();
        player.f_19860_ += xRot - player.m_146909_();
        player.m_146922_(yaw);
        player.m_146926_(xRot);
        player.m_5616_(yaw);
        if (player.m_20202_() != null) {
            player.m_20202_().m_7340_(player);
        }
    }

    /**
     * A right-click: Minecraft's (the entity or block in view first, then the held item, used on the client
     * and then by the server). A joined player's client sends the interaction with the entity in view, or
     * else the block's and the held item's use.
     */
    public void use() {
        if (acting == null) {
            minecraft.m_91277_();
            return;
        }
        HitResult hit = GameRenderer.pick(acting, 1.0F, acting.m_7500_());
        if (hit instanceof EntityHitResult entity) {
            send(ServerboundInteractPacket.createInteractionPacket(entity.m_82443_(), acting.m_6144_(), InteractionHand.MAIN_HAND));
            return;
        }
        if (hit instanceof BlockHitResult block && block.m_6662_() == HitResult.Type.BLOCK) {
            send(new ServerboundUseItemOnPacket(InteractionHand.MAIN_HAND, block));
        }
        if (!acting.m_21205_().m_41619_()) {
            send(new ServerboundUseItemPacket(InteractionHand.MAIN_HAND));
        }
    }

    /** A left-click: the entity in view is attacked (Minecraft's; a joined player's client sends the attack). */
    public void attack() {
        if (acting == null) {
            // The left button is held over the click's tick (the held item sees it down); the host lets it go after.
            minecraft.f_91067_.setLeftPressed(true);
            minecraft.m_91280_();
        } else if (GameRenderer.pick(acting, 1.0F, acting.m_7500_()) instanceof EntityHitResult hit) {
            send(ServerboundInteractPacket.createAttackPacket(hit.m_82443_(), acting.m_6144_()));
        }
    }
}
