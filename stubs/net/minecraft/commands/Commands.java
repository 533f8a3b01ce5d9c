// Stand-in for Minecraft's server commands: the dispatcher (the game's /give, /tp, /kill, /setblock and /summon, then Forge's RegisterCommandsEvent) and running a typed command (a command that throws is answered as failed).
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        dispatcher.register(m_82127_("give").requires(source -> source.m_6761_(2)).then(m_82129_("targets", StringArgumentType.word())
                .then(m_82129_("item", StringArgumentType.word()).executes(context -> give(context, 1))
                        .then(m_82129_("count", IntegerArgumentType.integer(1)).executes(context -> give(context, IntegerArgumentType.getInteger(context, "count")))))));
        dispatcher.register(m_82127_("tp").requires(source -> source.m_6761_(2)).then(m_82129_("targets", StringArgumentType.word())
                .then(m_82129_("x", DoubleArgumentType.doubleArg()).then(m_82129_("y", DoubleArgumentType.doubleArg()).then(m_82129_("z", DoubleArgumentType.doubleArg())
                        .executes(Commands::teleport))))));
        dispatcher.register(m_82127_("kill").requires(source -> source.m_6761_(2)).then(m_82129_("targets", StringArgumentType.word()).executes(context -> {
            ServerPlayer target = target(context);
            target.m_6074_();
            context.getSource().m_81354_(Component.m_237110_("commands.kill.success.single", target.m_5446_()), true);
            return 1;
        })));
        dispatcher.register(m_82127_("setblock").requires(source -> source.m_6761_(2)).then(m_82129_("x", IntegerArgumentType.integer(-30000000)).then(m_82129_("y", IntegerArgumentType.integer(-30000000))
                .then(m_82129_("z", IntegerArgumentType.integer(-30000000)).then(m_82129_("block", StringArgumentType.word()).executes(Commands::setBlock))))));
        dispatcher.register(m_82127_("summon").requires(source -> source.m_6761_(2)).then(m_82129_("entity", StringArgumentType.word())
                .then(m_82129_("x", DoubleArgumentType.doubleArg()).then(m_82129_("y", DoubleArgumentType.doubleArg()).then(m_82129_("z", DoubleArgumentType.doubleArg())
                        .executes(Commands::summon))))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** The online player the command names. */
    private static ServerPlayer target(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().m_81375_().f_8924_.m_6846_().m_11255_(StringArgumentType.getString(context, "targets"));
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }

    /** /give: a stack of the item (by its registry name) goes into the player's inventory. */
    private static int give(CommandContext<CommandSourceStack> context, int count) throws CommandSyntaxException {
        ServerPlayer target = target(context);
        String id = StringArgumentType.getString(context, "item");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new CommandSyntaxException("Unknown item '" + id + "'");
        }
        ItemStack stack = new ItemStack(item, count);
        target.m_150109_().m_36054_(stack);
        context.getSource().m_81354_(Component.m_237110_("commands.give.success.single", count, stack.m_41611_(), target.m_5446_()), true);
        return 1;
    }

    /** /tp: the player is teleported to the position. */
    private static int teleport(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer target = target(context);
        double x = DoubleArgumentType.getDouble(context, "x"), y = DoubleArgumentType.getDouble(context, "y"), z = DoubleArgumentType.getDouble(context, "z");
        target.m_6021_(x, y, z);
        context.getSource().m_81354_(Component.m_237110_("commands.teleport.success.location.single", target.m_5446_(),
                String.format(Locale.ROOT, "%f", x), String.format(Locale.ROOT, "%f", y), String.format(Locale.ROOT, "%f", z)), true);
        return 1;
    }

    /** /setblock: the block (by its registry name) is set at the position in the player's level. */
    private static int setBlock(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation id = new ResourceLocation(StringArgumentType.getString(context, "block"));
        Block block = ForgeRegistries.BLOCKS.containsKey(id) ? ForgeRegistries.BLOCKS.getValue(id) : vanillaBlock(id);
        if (block == null) {
            throw new CommandSyntaxException("Unknown block '" + id + "'");
        }
        BlockPos pos = new BlockPos(IntegerArgumentType.getInteger(context, "x"), IntegerArgumentType.getInteger(context, "y"), IntegerArgumentType.getInteger(context, "z"));
        context.getSource().m_81375_().f_19853_.m_46597_(pos, block.m_49966_());
        context.getSource().m_81354_(Component.m_237110_("commands.setblock.success", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
        return 1;
    }

    /** /summon: a new entity of the type (by its registry name) is put at the position in the player's level. */
    private static int summon(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation id = new ResourceLocation(StringArgumentType.getString(context, "entity"));
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
            throw new CommandSyntaxException("Unknown entity: " + id);
        }
        net.minecraft.world.entity.Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(context.getSource().m_81375_().f_19853_);
        if (entity == null) {
            throw new CommandSyntaxException("Unable to summon entity");
        }
        entity.m_7678_(DoubleArgumentType.getDouble(context, "x"), DoubleArgumentType.getDouble(context, "y"), DoubleArgumentType.getDouble(context, "z"), entity.m_146908_(), entity.m_146909_());
        entity.f_19853_.m_7967_(entity);
        context.getSource().m_81354_(Component.m_237110_("commands.summon.success", entity.m_5446_()), true);
        return 1;
    }

    /** The host's vanilla block (Blocks) with that id, or null. */
    private static Block vanillaBlock(ResourceLocation id) {
        for (java.lang.reflect.Field field : Blocks.class.getFields()) {
            try {
                if (field.get(null) instanceof Block block && id.toString().equals(block.getId())) {
                    return block;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** literal */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /** performPrefixedCommand: runs the line (a leading "/" dropped); a line that fails tells the source why. */
    public int m_230957_(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        } catch (Exception e) {
            // A command that throws tells its source that it failed, with the error, and the server goes on.
            source.m_81352_(failure(e));
            return 0;
        }
    }

    /** The answer to a command that threw: the game's "command.failed" with the error (which the game shows on hovering). */
    public static Component failure(Exception e) {
        return Component.m_237115_("command.failed").m_130946_(": " + (e.getMessage() == null ? e.getClass().getName() : e.getMessage()));
    }
}
