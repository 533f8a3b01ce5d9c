/*
 * Registers a block entity type for each model block through Forge's deferred register in the "bf"
 * namespace, naming each type after the path of its block's id and building it for that one block
 * with the matching constructor reference. The suppliers put off building each type, and the
 * ModBlocks get() call inside it, until the register's registry event runs, while every getId()
 * call happens during class initialization. create finds a type at runtime by the block's full
 * registry key, so it relies on each type's name equalling its block's id.
 */
package com.cyvovia.soldafen.common.registry;

import bf.blockentity.A6mZeroBlockEntity;
import bf.blockentity.A6mZeroParkedBlockEntity;
import bf.blockentity.ChihaTankBlockEntity;
import bf.blockentity.ChihaTankDestroyedBlockEntity;
import bf.blockentity.Flak88NoShieldBlockEntity;
import bf.blockentity.Flak88NoShieldDestroyedBlockEntity;
import bf.blockentity.Flak88ShieldBlockEntity;
import bf.blockentity.Flak88ShieldDestroyedBlockEntity;
import bf.blockentity.GermanRadarBlockEntity;
import bf.blockentity.ItemAcceptor;
import bf.blockentity.JunkersJu87BlockEntity;
import bf.blockentity.KubelBlockEntity;
import bf.blockentity.KuroganeBlockEntity;
import bf.blockentity.Lancia1zmBlockEntity;
import bf.blockentity.P51MustangBlockEntity;
import bf.blockentity.PanzerIvBlockEntity;
import bf.blockentity.PanzerIvDestroyedBlockEntity;
import bf.blockentity.ReggianeRe2005BlockEntity;
import bf.blockentity.RenaultAhnBlockEntity;
import bf.blockentity.RenaultNovaquatreBlockEntity;
import bf.blockentity.ShermanTankBlockEntity;
import bf.blockentity.ShermanTankDestroyedBlockEntity;
import bf.blockentity.Type96NoShieldBlockEntity;
import bf.blockentity.Type96NoShieldDestroyedBlockEntity;
import bf.blockentity.Type96ShieldBlockEntity;
import bf.blockentity.Type96ShieldDestroyedBlockEntity;
import bf.blockentity.WillysJeep2BlockEntity;
import bf.blockentity.WillysJeepBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Must stay above every entry, since static fields initialize in order and each later
     * initializer calls register on it. None of the RegistryObjects holds a type until this
     * register is attached to the mod event bus and the block-entity-type registry event fires.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bf");

    /**
     * The registry name comes from the block's id passed through m_135815_, not from the field
     * name, so PACKAGED_BLOCK_ENTITY is named after CRATE_BIG_OPEN; two entries built from the
     * same block would produce a duplicate name, which the deferred register rejects.
     */
    public static final RegistryObject<BlockEntityType<ItemAcceptor>> PACKAGED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.CRATE_BIG_OPEN.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(ItemAcceptor::new, ModBlocks.CRATE_BIG_OPEN.get())
            .m_58966_(null)
    );

    /**
     * Factory and block must pair up: the constructor reference is the factory this type holds,
     * the block passed to m_155273_ is the only block listed for it, and the constructor's class
     * has to match the RegistryObject's declared type argument for the field to compile.
     */
    public static final RegistryObject<BlockEntityType<GermanRadarBlockEntity>> GERMAN_RADAR_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.GERMAN_RADAR.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(GermanRadarBlockEntity::new, ModBlocks.GERMAN_RADAR.get())
            .m_58966_(null)
    );

    /**
     * Flak88 comes as four separate blocks, with and without shield and each with a destroyed
     * form; each has its own type and class, so swapping a placed block between forms also changes
     * which block entity create returns.
     */
    public static final RegistryObject<BlockEntityType<Flak88ShieldBlockEntity>> FLAK88_SHIELD_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.FLAK88_SHIELD.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Flak88ShieldBlockEntity::new, ModBlocks.FLAK88_SHIELD.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<Flak88ShieldDestroyedBlockEntity>> FLAK88_SHIELD_DESTROYED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.FLAK88_SHIELD_DESTROYED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Flak88ShieldDestroyedBlockEntity::new, ModBlocks.FLAK88_SHIELD_DESTROYED.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<Flak88NoShieldBlockEntity>> FLAK88_NOSHIELD_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.FLAK88_NOSHIELD.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Flak88NoShieldBlockEntity::new, ModBlocks.FLAK88_NOSHIELD.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<Flak88NoShieldDestroyedBlockEntity>> FLAK88_NOSHIELD_DESTROYED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.FLAK88_NOSHIELD_DESTROYED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Flak88NoShieldDestroyedBlockEntity::new, ModBlocks.FLAK88_NOSHIELD_DESTROYED.get())
            .m_58966_(null)
    );

    /**
     * Type96 follows the same four-way split as Flak88, each variant keyed to its own block.
     */
    public static final RegistryObject<BlockEntityType<Type96ShieldBlockEntity>> TYPE96_SHIELD_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.TYPE96_SHIELD.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Type96ShieldBlockEntity::new, ModBlocks.TYPE96_SHIELD.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<Type96ShieldDestroyedBlockEntity>> TYPE96_SHIELD_DESTROYED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.TYPE96_SHIELD_DESTROYED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Type96ShieldDestroyedBlockEntity::new, ModBlocks.TYPE96_SHIELD_DESTROYED.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<Type96NoShieldBlockEntity>> TYPE96_NOSHIELD_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.TYPE96_NOSHIELD.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Type96NoShieldBlockEntity::new, ModBlocks.TYPE96_NOSHIELD.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<Type96NoShieldDestroyedBlockEntity>> TYPE96_NOSHIELD_DESTROYED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.TYPE96_NOSHIELD_DESTROYED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Type96NoShieldDestroyedBlockEntity::new, ModBlocks.TYPE96_NOSHIELD_DESTROYED.get())
            .m_58966_(null)
    );

    /**
     * Aircraft entries; the A6M Zero has a separate parked block whose type is distinct from the
     * plain one, so the two never share a block entity class.
     */
    public static final RegistryObject<BlockEntityType<P51MustangBlockEntity>> P51_MUSTANG_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.P51_MUSTANG.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(P51MustangBlockEntity::new, ModBlocks.P51_MUSTANG.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<JunkersJu87BlockEntity>> JUNKERS_JU87_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.JUNKERS_JU87.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(JunkersJu87BlockEntity::new, ModBlocks.JUNKERS_JU87.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<A6mZeroBlockEntity>> A6M_ZERO_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.A6M_ZERO.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(A6mZeroBlockEntity::new, ModBlocks.A6M_ZERO.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<A6mZeroParkedBlockEntity>> A6M_ZERO_PARKED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.A6M_ZERO_PARKED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(A6mZeroParkedBlockEntity::new, ModBlocks.A6M_ZERO_PARKED.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<ReggianeRe2005BlockEntity>> REGGIANE_RE2005_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.REGGIANE_RE2005.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(ReggianeRe2005BlockEntity::new, ModBlocks.REGGIANE_RE2005.get())
            .m_58966_(null)
    );

    /**
     * Each tank is paired with a destroyed block that has its own type, so the destroyed model
     * resolves through create to its own class rather than the intact one.
     */
    public static final RegistryObject<BlockEntityType<ShermanTankBlockEntity>> SHERMAN_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.SHERMAN_TANK.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(ShermanTankBlockEntity::new, ModBlocks.SHERMAN_TANK.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<ShermanTankDestroyedBlockEntity>> SHERMAN_DESTROYED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.SHERMAN_TANK_DESTROYED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(ShermanTankDestroyedBlockEntity::new, ModBlocks.SHERMAN_TANK_DESTROYED.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<PanzerIvBlockEntity>> PANZERIV_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.PANZERIV_TANK.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(PanzerIvBlockEntity::new, ModBlocks.PANZERIV_TANK.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<PanzerIvDestroyedBlockEntity>> PANZERIV_DESTROYED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.PANZERIV_TANK_DESTROYED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(PanzerIvDestroyedBlockEntity::new, ModBlocks.PANZERIV_TANK_DESTROYED.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<ChihaTankBlockEntity>> CHIHA_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.CHIHA_TANK.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(ChihaTankBlockEntity::new, ModBlocks.CHIHA_TANK.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<ChihaTankDestroyedBlockEntity>> CHIHA_DESTROYED_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.CHIHA_TANK_DESTROYED.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(ChihaTankDestroyedBlockEntity::new, ModBlocks.CHIHA_TANK_DESTROYED.get())
            .m_58966_(null)
    );

    public static final RegistryObject<BlockEntityType<KuroganeBlockEntity>> KUROGANE_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.KUROGANE.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(KuroganeBlockEntity::new, ModBlocks.KUROGANE.get())
            .m_58966_(null)
    );

    /**
     * Wheeled vehicles; WILLYS_JEEP and WILLYS_JEEP_2 are distinct blocks with distinct types and
     * classes, so each needs its own id for create to tell them apart.
     */
    public static final RegistryObject<BlockEntityType<KubelBlockEntity>> KUBEL_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.KUBEL.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(KubelBlockEntity::new, ModBlocks.KUBEL.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<RenaultAhnBlockEntity>> RENAULT_AHN_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.RENAULT_AHN.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(RenaultAhnBlockEntity::new, ModBlocks.RENAULT_AHN.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<RenaultNovaquatreBlockEntity>> RENAULT_NOVAQUATRE_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.RENAULT_NOVAQUATRE.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(RenaultNovaquatreBlockEntity::new, ModBlocks.RENAULT_NOVAQUATRE.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<Lancia1zmBlockEntity>> LANCIA_1ZM_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.LANCIA_1ZM.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(Lancia1zmBlockEntity::new, ModBlocks.LANCIA_1ZM.get())
            .m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<WillysJeepBlockEntity>> WILLYS_JEEP_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.WILLYS_JEEP.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(WillysJeepBlockEntity::new, ModBlocks.WILLYS_JEEP.get())
            .m_58966_(null)
    );
    /**
     * When adding an entry, keep using the block's own id as the name: create finds types only by
     * that key, so a type registered under any other name would never be returned for its block.
     */
    public static final RegistryObject<BlockEntityType<WillysJeep2BlockEntity>> WILLYS_JEEP_2_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        ModBlocks.WILLYS_JEEP_2.getId().m_135815_(),
        () -> BlockEntityType.Builder.m_155273_(WillysJeep2BlockEntity::new, ModBlocks.WILLYS_JEEP_2.get())
            .m_58966_(null)
    );

    /**
     * The block entity of a model block placed at pos: made by the type registered under the block's
     * own name, as every entry above is; null for a block without one (BLACK_PLANE).
     */
    public static BlockEntity create(BlockPos pos, BlockState state) {
        // state.m_60734_() yields the value whose key in ForgeRegistries.BLOCKS is then used
        // unchanged as the key into the block-entity-type registry. E.g. a block keyed bf:x finds
        // the type named bf:x, while a block from another namespace with the same path finds
        // nothing, since the namespace is part of the key.
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
        // m_155264_ is handed the same pos and state that create received; the lookup goes by name
        // alone, so the type used is whatever is registered under that key.
        return type == null ? null : type.m_155264_(pos, state);
    }
}
