package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The open crate's block entity: holds the one item stack shown lying on the crate.
 */
public class ItemAcceptor extends BlockEntity {

    private ItemStack storedItem = ItemStack.f_41583_;
    /** The level time from which an emptied crate may be restocked (see PurchaseListener.getCost). */
    public long restockTime;

    public ItemAcceptor(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PACKAGED_BLOCK_ENTITY.get(), pos, state);
    }

    public ItemStack getStoredItem() {
        return this.storedItem;
    }

    /**
     * The stack replaces whatever the crate held.
     */
    public void acceptItem(ItemStack stack) {
        this.storedItem = stack;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Item", this.storedItem.m_41739_(new CompoundTag()));
        tag.m_128356_("RestockTime", this.restockTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.storedItem = ItemStack.m_41712_(tag.m_128469_("Item"));
        this.restockTime = tag.m_128454_("RestockTime");
    }
}
