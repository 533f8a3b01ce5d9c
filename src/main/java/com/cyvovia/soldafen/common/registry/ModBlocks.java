package com.cyvovia.soldafen.common.registry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks in the "bf" namespace, each named after its constant in lower case: the
 * vehicle, plane and radar models placed on maps, and the crate that accepts items. ModItems gives
 * every one of them a block item, so this register must fire before the item register.
 */
public class ModBlocks {
    /**
     * Must stay above the constants: each of them registers into it while the class loads.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "bf");

    public static final RegistryObject<Block> A6M_ZERO = model("a6m_zero");
    public static final RegistryObject<Block> A6M_ZERO_PARKED = model("a6m_zero_parked");
    public static final RegistryObject<Block> BLACK_PLANE = model("black_plane");
    public static final RegistryObject<Block> CHIHA_TANK = tank("chiha_tank");
    public static final RegistryObject<Block> CHIHA_TANK_DESTROYED = tank("chiha_tank_destroyed");
    public static final RegistryObject<Block> CRATE_BIG_OPEN = model("crate_big_open");
    public static final RegistryObject<Block> FLAK88_NOSHIELD = model("flak88_noshield");
    public static final RegistryObject<Block> FLAK88_NOSHIELD_DESTROYED = model("flak88_noshield_destroyed");
    public static final RegistryObject<Block> FLAK88_SHIELD = tank("flak88_shield");
    public static final RegistryObject<Block> FLAK88_SHIELD_DESTROYED = tank("flak88_shield_destroyed");
    public static final RegistryObject<Block> GERMAN_RADAR = model("german_radar");
    public static final RegistryObject<Block> JUNKERS_JU87 = model("junkers_ju87");
    public static final RegistryObject<Block> KUBEL = model("kubel");
    public static final RegistryObject<Block> KUROGANE = model("kurogane");
    public static final RegistryObject<Block> LANCIA_1ZM = tank("lancia_1zm");
    public static final RegistryObject<Block> P51_MUSTANG = model("p51_mustang");
    public static final RegistryObject<Block> PANZERIV_TANK = tank("panzeriv_tank");
    public static final RegistryObject<Block> PANZERIV_TANK_DESTROYED = tank("panzeriv_tank_destroyed");
    public static final RegistryObject<Block> REGGIANE_RE2005 = model("reggiane_re2005");
    public static final RegistryObject<Block> RENAULT_AHN = model("renault_ahn");
    public static final RegistryObject<Block> RENAULT_NOVAQUATRE = model("renault_novaquatre");
    public static final RegistryObject<Block> SHERMAN_TANK = tank("sherman_tank");
    public static final RegistryObject<Block> SHERMAN_TANK_DESTROYED = tank("sherman_tank_destroyed");
    public static final RegistryObject<Block> TYPE96_NOSHIELD = model("type96_noshield");
    public static final RegistryObject<Block> TYPE96_NOSHIELD_DESTROYED = model("type96_noshield_destroyed");
    public static final RegistryObject<Block> TYPE96_SHIELD = tank("type96_shield");
    public static final RegistryObject<Block> TYPE96_SHIELD_DESTROYED = tank("type96_shield_destroyed");
    public static final RegistryObject<Block> WILLYS_JEEP = model("willys_jeep");
    public static final RegistryObject<Block> WILLYS_JEEP_2 = model("willys_jeep_2");

    /**
     * A tank's model block: a model block whose body and turret turn (see TankBlock).
     */
    private static RegistryObject<Block> tank(String name) {
        return BLOCKS.register(name, () -> new bf.block.TankBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
    }

    /**
     * A model block: metal, and not hiding the faces of its neighbours, since its model is larger
     * and more open than a full block.
     */
    private static RegistryObject<Block> model(String name) {
        return BLOCKS.register(name, () -> new ModelBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
    }

    /**
     * A model block gets, where it is placed, the block entity that draws (or, for the crate, holds)
     * it: the type ModBlockEntities registers under its name.
     */
    private static class ModelBlock extends Block implements EntityBlock {
        ModelBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return ModBlockEntities.create(pos, state);
        }
    }
}
