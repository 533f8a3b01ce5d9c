// Stand-in for Minecraft's synced-data serializers of the value types the mod syncs.
package net.minecraft.network.syncher;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {
        @Override
        public ItemStack m_7020_(ItemStack value) {
            return value.m_41777_();
        }
    };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() { };

    private EntityDataSerializers() {
    }
}
