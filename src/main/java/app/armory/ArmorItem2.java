/*
 * Describes an armour loadout item tied to one nation. It reports that nation in its tooltip and
 * plays the armory's default armour sound. It maps the nation to a unit name by scanning the
 * MapEnvironment entries.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

import app.maps.MapEnvironment;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;

public final class ArmorItem2 extends LoadoutItem {
    /**
     * Set once in the constructor. It feeds both the tooltip's nation line and the unit lookup in
     * getFaction.
     */
    private final MapEnvironment.Faction nation;

    public ArmorItem2(final int id, final String displayName, final String author, final MapEnvironment.Faction nation) {
        super(id, displayName, author);
        this.nation = nation;
        this.setItemType(ItemType.ARMOR);
    }

    public MapEnvironment.Faction getNation() {
        return this.nation;
    }

    @Override
    public void addTooltip(final Minecraft mc, final ArmoryContext context, final ObjectList<Component> components, final int maxWidth) {
        super.addTooltip(mc, context, components, maxWidth);
        components.add(Component.m_237119_());

        final MutableComponent nationTitle = Component.m_237115_("bf.message.nation").m_130940_(ChatFormatting.BOLD);
        components.add(nationTitle);

        final MutableComponent nationText = Component.m_237113_(this.nation.getName());
        components.add(nationText);
    }

    @Override
    public SoundEvent getSound() {
        return ModSounds.SOUND_GUI_ARMORY_DEFAULT_ARMOR.get();
    }

    /**
     * The uniform folder of the armour's skins: the unit of the nation's first army (its
     * infantry), e.g. "infantry" for the USA.
     */
    public String getFaction() {
        // Compares factions by reference. The first entry in MapEnvironment.values() order whose
        // faction is this nation decides the result, so reordering those entries can change the
        // returned unit.
        for (MapEnvironment environment : MapEnvironment.values()) {
            if (environment.faction == this.nation) {
                return environment.unit;
            }
        }
        // Reached when no environment has this nation as its faction, so callers get an empty
        // string rather than null.
        return "";
    }
}
