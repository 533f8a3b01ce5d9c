package soldafen.event;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;

/**
 * The abilities a player can call in from the field.
 */
public final class AbilityTypes {

    private AbilityTypes() {
    }

    /**
     * The strikes a radio or designator can request at a block. The ordinal travels in
     * {@link bf.network.AirStrikePacket}, so the order is part of the wire layout.
     */
    public enum AirStrikeType {
        AIR_STRIKE("air_strike", false, 1),
        ARTILLERY("artillery", true, 3),
        BARRAGE("barrage", true, 6);

        private final String name;
        /**
         * A restricted type may only be called by a player who has warmed up (PlayerData.isWarm),
         * and calling one spends the warmth.
         */
        private final boolean restricted;
        /** The artillery shells the strike brings down. */
        private final int shells;

        AirStrikeType(String name, boolean restricted, int shells) {
            this.name = name;
            this.restricted = restricted;
            this.shells = shells;
        }

        /**
         * Every type in declaration order, so an ordinal indexes it.
         */
        public static AirStrikeType[] getAll() {
            return values();
        }

        /**
         * The types a radio offers, one button each: all of them.
         */
        public static AirStrikeType[] getTypes() {
            return values();
        }

        public boolean isRestricted() {
            return this.restricted;
        }

        public int getShells() {
            return this.shells;
        }

        public String getTranslationKey() {
            return "bf.ability.airstrike." + this.name;
        }

        public ResourceLocation getIcon() {
            return SoldaFen.resourceLocation("textures/gui/ability/" + this.name + ".png");
        }
    }
}
