/*
 * Single melee item that adds fixed damage and attack-speed bonuses while held in the main hand.
 * The modifiers are built once in the constructor into an immutable multimap that every main-hand
 * query returns.
 */
package bf.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class MeleeWeapon extends RegisteredItem implements WeaponItem, MeleeItem {

	/**
	 * Flat amount added to the first attribute by the ADDITION modifier built in the constructor.
	 */
	private static final float baseDamage = 9.0f;
	/**
	 * Flat amount added to the second attribute by the same kind of modifier.
	 */
	private static final float baseAttackSpeed = 3.0f;
	private final Multimap<Attribute, AttributeModifier> attributes;

	public MeleeWeapon(String name) {
		super(name);

		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

		// ADDITION adds the amount to the attribute value, so this contributes a flat 9.0.
		builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", baseDamage, AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", baseAttackSpeed, AttributeModifier.Operation.ADDITION));

		this.attributes = builder.build();
	}

	@Override
	public boolean m_6777_(@Nonnull BlockState blockState, @Nonnull Level level, @Nonnull BlockPos blockPos, @Nonnull Player player) {
		// Answers false for every block, level, position and player passed in.
		return false;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
		// Only the main hand gets this item's modifiers; every other slot falls back to the
		// inherited result.
		return equipmentSlot == EquipmentSlot.MAINHAND ? this.attributes : super.getAttributeModifiers(equipmentSlot, stack);
	}
}
