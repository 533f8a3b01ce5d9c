// Stand-in for Forge's registries: those the mod registers into, in the order the host fires their RegisterEvent.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(new ResourceLocation("sound_event"));

    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(new ResourceLocation("block"));
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(new ResourceLocation("item"));

    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(new ResourceLocation("entity_type"));
    public static final IForgeRegistry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPES = new IForgeRegistry<>(new ResourceLocation("particle_type"));
    public static final IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>(new ResourceLocation("block_entity_type"));
    public static final IForgeRegistry<net.minecraft.world.level.biome.Biome> BIOMES = new IForgeRegistry<>(new ResourceLocation("worldgen/biome"));

    static {
        // The vanilla biome the host's levels have everywhere.
        BIOMES.register(new ResourceLocation("plains"), new net.minecraft.world.level.biome.Biome(new ResourceLocation("plains")));
    }

    public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, SOUND_EVENTS, ENTITY_TYPES, PARTICLE_TYPES, BLOCK_ENTITY_TYPES);
}
