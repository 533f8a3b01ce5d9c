/*
 * Groups the equipment of one class or bot: one stack each for primary gun, secondary gun, melee,
 * shield and four armour slots, plus a list of throwables, with a name, side, order and priority.
 * addItem is the sorting point: fromPlayer, addFromPlayer, load and copy all feed stacks through
 * it, so the item's type decides its slot and a later stack replaces an earlier one in the same
 * slot. getAllItems flattens the set slots for saving, emptiness checks and copying.
 * FDSTagCompound persistence stores only the name and each item's registry key; the codec is a
 * separate, slot-by-slot format.
 */
package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import app.gadget.GadgetItem;
import app.item.GunItem;
import app.maps.ClassRank;
import bf.weapon.MeleeWeapon;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.registries.ForgeRegistries;

public final class Loadout
{
    /**
     * The codec covers the name and the eight slots only; throwables, side, order and priority are
     * not encoded. The getters substitute ItemStack.f_41583_ for unset slots, and empty decoded
     * slots are stored as unset.
     */
    public static final Codec<Loadout> CODEC = RecordCodecBuilder.create(instance -> instance.group(Codec.STRING.fieldOf("name").forGetter((loadout) -> loadout.getName()),
        ItemStack.f_41582_.fieldOf("main").forGetter((loadout) -> loadout.getPrimary()),
        ItemStack.f_41582_.fieldOf("secondary").forGetter((loadout) -> loadout.getSecondary()),
        ItemStack.f_41582_.fieldOf("melee").forGetter((loadout) -> loadout.getMelee()),
        ItemStack.f_41582_.fieldOf("shield").forGetter((loadout) -> loadout.getShield()),
        ItemStack.f_41582_.fieldOf("head").forGetter((loadout) -> loadout.getHead()),
        ItemStack.f_41582_.fieldOf("chest").forGetter((loadout) -> loadout.getChest()),
        ItemStack.f_41582_.fieldOf("legs").forGetter((loadout) -> loadout.getLegs()),
        ItemStack.f_41582_.fieldOf("feet").forGetter((loadout) -> loadout.getFeet())).apply(instance, (n, i, j, k, l, m, o, p, q) -> {
        Loadout loadout = new Loadout(n, orNull(i), orNull(j), orNull(k), orNull(l), orNull(m), orNull(o), orNull(p), orNull(q));
        return loadout;
    }));

    public static final Codec<List<Loadout>> LIST_CODEC = CODEC.listOf();

    /**
     * Turns an empty stack into null so the slot reads as unset in getAllItems and hasItems.
     */
    private static ItemStack orNull(ItemStack stack)
    {
        return stack.m_41619_() ? null : stack;
    }

    /**
     * Enforced only in addItem, which drops the oldest throwable once a fifth arrives;
     * addThrowable and addThrowables append without a limit.
     */
    public static final int MAX_THROWABLES = 4;

    private final ObjectList<ItemStack> throwables = new ObjectArrayList<>();

    private final String name;

    /**
     * Public and mutable, yet also set through setOrder; copy carries it over, but neither
     * persistence format stores it.
     */
    public int order = 0;

    /**
     * Each slot holds at most one stack; null marks it unset and getAllItems skips it.
     */
    private ItemStack primary;
    private ItemStack secondary;
    private ItemStack melee;
    private ItemStack shield;
    private ItemStack head;
    private ItemStack chest;
    private ItemStack legs;
    private ItemStack feet;

    /**
     * Set only through the two-string and ClassRank constructors or setSide; load always leaves
     * this default.
     */
    private String side = "Unknown";

    private int priority = 0;

    public Loadout()
    {
        this.name = "Default";
    }

    public Loadout(String name)
    {
        this.name = name;
    }

    public Loadout(String name, String string)
    {
        this(name);

        this.side = string;
    }

    public Loadout(String name, ItemStack primary, ItemStack secondary, ItemStack melee, ItemStack shield, ItemStack head, ItemStack chest, ItemStack legs, ItemStack feet)
    {
        this(name);

        this.primary = primary;
        this.secondary = secondary;
        this.melee = melee;
        this.shield = shield;
        this.head = head;
        this.chest = chest;
        this.legs = legs;
        this.feet = feet;
    }

    /**
     * Name and side both come from the ClassRank. Items are stored as given, without the type
     * check addItem applies, so a stack can sit in a slot its item type would not pick.
     */
    public Loadout(ClassRank classRank, ItemStack primary, ItemStack secondary, ItemStack melee, ItemStack shield, ItemStack head, ItemStack chest, ItemStack legs, ItemStack feet)
    {
        this(classRank.getName(), classRank.getSide());

        this.primary = primary;
        this.secondary = secondary;
        this.melee = melee;
        this.shield = shield;
        this.head = head;
        this.chest = chest;
        this.legs = legs;
        this.feet = feet;
    }

    /**
     * Skips null and empty stacks and sorts the rest into slots through addItem; with two primary
     * guns in the scanned list, the later one ends up as primary.
     */
    public static Loadout fromPlayer(Player player)
    {
        Loadout loadout = new Loadout();

        for (ItemStack itemStack : player.m_150109_().f_35974_)
        {
            if (itemStack != null && !itemStack.m_41619_())
            {
                loadout.addItem(itemStack.m_41777_());
            }
        }

        return loadout;
    }

    /**
     * Rebuilds a loadout from save's layout under "loadout"+index, returning null when absent.
     * Each "stack"+i key is resolved through ModItems.getItemByItemID and routed by addItem, so
     * slots are recovered from item types, not stored positions; indices without a tag are
     * skipped. Side, order and priority keep their defaults.
     */
    public static Loadout load(String index, FDSTagCompound nbt)
    {
        if (nbt.hasTag("loadout" + index))
        {
            FDSTagCompound innerNBT = nbt.getTagCompound("loadout" + index);
            Loadout loadout = new Loadout(innerNBT.getString("name"));
            int length = innerNBT.getInteger("size");

            for (int i = 0; i < length; ++i)
            {
                if (innerNBT.hasTag("stack" + i))
                {
                    String key = innerNBT.getString("stack" + i);
                    // Only the item key was stored, so the stack is rebuilt with the default count
                    // of one and no extra data.
                    ItemStack stack = new ItemStack(ModItems.getItemByItemID(key));
                    loadout.addItem(stack);
                }
            }

            return loadout;
        }

        return null;
    }

    public Loadout addThrowable(ItemStack throwable)
    {
        this.throwables.add(throwable);

        return this;
    }

    public Loadout addThrowables(ArrayList<ItemStack> list)
    {
        this.throwables.addAll(list);

        return this;
    }

    /**
     * Writes getAllItems in its fixed order: a loadout with a primary gun, a helmet and two
     * throwables saves size 4, with stack0 the gun, stack1 the helmet, and stack2 and stack3 the
     * throwables.
     */
    public void save(String index, FDSTagCompound nbt)
    {
        FDSTagCompound compound = new FDSTagCompound("loadout" + index);

        ObjectList<ItemStack> itemStackList = this.getAllItems();
        int length = itemStackList.size();

        compound.setString("name", this.name);
        compound.setInteger("size", length);

        for (int i = 0; i < length; ++i)
        {
            ItemStack stack = itemStackList.get(i);
            // Only the item's registry key is kept; counts and other stack data are lost.
            compound.setString("stack" + i, ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        }

        nbt.setTagCompound("loadout" + index, compound);
    }

    /**
     * Checks item types in this order and stops at the first match, overwriting whatever the slot
     * held. Stacks of any other type are ignored.
     */
    public void addItem(ItemStack stack)
    {
        if (stack.m_41720_() instanceof GunItem)
        {
            GunItem gunItem = (GunItem) stack.m_41720_();
            if (gunItem.isPrimary)
            {
                this.primary = stack;
            }
            else
            {
                this.secondary = stack;
            }
        }
        else if (stack.m_41720_() instanceof MeleeWeapon)
        {
            this.melee = stack;
        }
        else if (stack.m_41720_() instanceof ShieldItem)
        {
            this.shield = stack;
        }
        else if (stack.m_41720_() instanceof ArmorItem itemArmor)
        {
            // Only the four armour slots are handled; any other slot the item reports, or null,
            // leaves the loadout unchanged.
            EquipmentSlot slot = itemArmor.getEquipmentSlot(stack);
            if (slot != null)
            {
                switch (slot)
                {
                    case HEAD:
                        this.head = stack;
                        break;
                    case CHEST:
                        this.chest = stack;
                        break;
                    case LEGS:
                        this.legs = stack;
                        break;
                    case FEET:
                        this.feet = stack;
                }
            }
        }
        else if (stack.m_41720_() instanceof GadgetItem)
        {
            this.throwables.add(stack);

            // Keeps the newest four: adding a fifth gadget removes index 0, the one added first.
            if (this.throwables.size() > MAX_THROWABLES)
            {
                this.throwables.remove(0);
            }
        }
    }

    public int getPriority()
    {
        return this.priority;
    }

    public Loadout setPriority(int priority)
    {
        this.priority = priority;

        return this;
    }

    public boolean hasItems()
    {
        return !this.getAllItems().isEmpty();
    }

    /**
     * Returns the live list, so changes made through it alter this loadout.
     */
    public ObjectList<ItemStack> getThrowables()
    {
        return this.throwables;
    }

    public ItemStack getPrimary()
    {
        return this.primary != null ? this.primary : ItemStack.f_41583_;
    }

    public ItemStack getSecondary()
    {
        return this.secondary != null ? this.secondary : ItemStack.f_41583_;
    }

    public ItemStack getMelee()
    {
        return this.melee != null ? this.melee : ItemStack.f_41583_;
    }

    public ItemStack getShield()
    {
        return this.shield != null ? this.shield : ItemStack.f_41583_;
    }

    public ItemStack getHead()
    {
        return this.head != null ? this.head : ItemStack.f_41583_;
    }

    public ItemStack getChest()
    {
        return this.chest != null ? this.chest : ItemStack.f_41583_;
    }

    public ItemStack getLegs()
    {
        return this.legs != null ? this.legs : ItemStack.f_41583_;
    }

    public ItemStack getFeet()
    {
        return this.feet != null ? this.feet : ItemStack.f_41583_;
    }

    /**
     * Builds a new list on each call in a fixed order: the eight slots from primary to feet,
     * skipping unset ones, then all throwables. save's indices and copy's throwable order depend
     * on this.
     */
    public ObjectList<ItemStack> getAllItems()
    {
        ObjectList<ItemStack> list = new ObjectArrayList<>();

        if (this.primary != null)
        {
            list.add(this.primary);
        }
        if (this.secondary != null)
        {
            list.add(this.secondary);
        }
        if (this.melee != null)
        {
            list.add(this.melee);
        }
        if (this.shield != null)
        {
            list.add(this.shield);
        }
        if (this.head != null)
        {
            list.add(this.head);
        }
        if (this.chest != null)
        {
            list.add(this.chest);
        }
        if (this.legs != null)
        {
            list.add(this.legs);
        }
        if (this.feet != null)
        {
            list.add(this.feet);
        }
        if (!this.throwables.isEmpty())
        {
            list.addAll(this.throwables);
        }

        return list;
    }

    /**
     * Unlike fromPlayer, it neither starts from a fresh loadout nor filters empty stacks, so it
     * merges into the current slots and throwables.
     */
    public void addFromPlayer(Player player)
    {
        for (ItemStack itemStack : player.m_150109_().f_35974_)
        {
            this.addItem(itemStack.m_41777_());
        }
    }

    /**
     * Copies name, side and order but not priority. Items are re-added through addItem, so
     * throwables beyond four are trimmed: six added by addThrowables come back as the last four.
     */
    public Loadout copy()
    {
        Loadout loadout = new Loadout(this.name, this.side).setOrder(this.order);

        for (ItemStack stack : this.getAllItems())
        {
            loadout.addItem(stack.m_41777_());
        }

        return loadout;
    }

    public String getName()
    {
        return this.name;
    }

    public String getSide()
    {
        return this.side;
    }

    public Loadout setSide(String side)
    {
        this.side = side;

        return this;
    }

    public int getOrder()
    {
        return this.order;
    }

    public Loadout setOrder(int order)
    {
        this.order = order;

        return this;
    }
}
