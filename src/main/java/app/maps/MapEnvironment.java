package app.maps;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;

/**
 * The army a side of a map fields: its nation and the unit whose uniforms it wears. A map names
 * one for the ground (allies) and one for the sky (axis).
 */
public enum MapEnvironment {
    USA(Faction.USA, "infantry"),
    USA_AIRBORNE(Faction.USA, "airborne"),
    USA_PACIFIC(Faction.USA, "marines"),
    USA_WINTER(Faction.USA, "winter"),
    BRITAIN(Faction.BRITAIN, "infantry"),
    COMMONWEALTH(Faction.BRITAIN, "commonwealth"),
    SOVIET_UNION(Faction.SOVIET_UNION, "infantry"),
    GERMANY(Faction.GERMANY, "infantry"),
    GERMANY_EARLY(Faction.GERMANY, "early"),
    GERMANY_LATE(Faction.GERMANY, "late"),
    GERMANY_WINTER(Faction.GERMANY, "winter"),
    GERMANY_DESERT(Faction.GERMANY, "afrikakorps"),
    JAPAN(Faction.JAPAN, "infantry"),
    ITALY(Faction.ITALY, "infantry");

    public final Faction faction;
    /** The classes (loadouts) this army's soldiers pick from. */
    public final it.unimi.dsi.fastutil.objects.ObjectList<bf.point.Loadout> loadouts = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
    /** The uniform's folder under the nation's skins. */
    public final String unit;

    MapEnvironment(Faction faction, String unit) {
        this.faction = faction;
        this.unit = unit;
    }

    /**
     * Fills every army's loadouts from the mod's catalogue: data/bf/loadouts/&lt;nation id&gt;.json, a
     * list read with {@link bf.point.Loadout#LIST_CODEC}; the armies of one nation share its file.
     */
    public static void loadLoadouts() {
        for (MapEnvironment environment : values()) {
            String path = "/data/" + SoldaFen.MOD_ID + "/loadouts/" + environment.faction.getId() + ".json";
            try (java.io.Reader reader = new java.io.InputStreamReader(MapEnvironment.class.getResourceAsStream(path), java.nio.charset.StandardCharsets.UTF_8)) {
                environment.loadouts.clear();
                environment.loadouts.addAll(bf.point.Loadout.LIST_CODEC.parse(com.mojang.serialization.JsonOps.INSTANCE, com.google.gson.JsonParser.parseReader(reader)).getOrThrow(false, SoldaFen::logError));
            } catch (java.io.IOException e) {
                SoldaFen.logError("Could not read %s: %s", path, e);
            }
        }
    }

    /**
     * One of the army's loadouts: a random one when random is set, else the first; null when the
     * army has none.
     */
    @org.jetbrains.annotations.Nullable
    public bf.point.Loadout getLoadout(boolean random) {
        if (this.loadouts.isEmpty()) return null;
        return this.loadouts.get(random ? java.util.concurrent.ThreadLocalRandom.current().nextInt(this.loadouts.size()) : 0);
    }

    /**
     * The looks of the army's soldiers (the skins its bots wear).
     */
    public soldafen.bot.Ethnicity getType() {
        return this.faction == Faction.JAPAN ? soldafen.bot.Ethnicity.ASIAN : soldafen.bot.Ethnicity.CAUCASIAN;
    }

    /**
     * The guns the army's loadouts carry (what its supply crates hold).
     */
    public it.unimi.dsi.fastutil.objects.ObjectList<net.minecraft.world.level.ItemLike> getItems() {
        it.unimi.dsi.fastutil.objects.ObjectList<net.minecraft.world.level.ItemLike> items = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
        for (bf.point.Loadout loadout : this.loadouts) {
            for (net.minecraft.world.item.ItemStack stack : new net.minecraft.world.item.ItemStack[]{loadout.getPrimary(), loadout.getSecondary()}) {
                if (!stack.m_41619_() && !items.contains(stack.m_41720_())) items.add(stack.m_41720_());
            }
        }
        return items;
    }

    /**
     * The nations. The id names flags and skin folders (textures/misc/flag_&lt;id&gt;.png), the tag
     * is the short form used in armour skins.
     */
    public enum Faction {
        USA("usa", "us"),
        BRITAIN("britain", "uk"),
        SOVIET_UNION("soviet", "su"),
        GERMANY("germany", "de"),
        JAPAN("japan", "jp"),
        ITALY("italy", "it");

        private final String id;
        private final String tag;

        Faction(String id, String tag) {
            this.id = id;
            this.tag = tag;
        }

        public String getId() {
            return this.id;
        }

        public String getTag() {
            return this.tag;
        }

        /** The nation's name as shown to players: "Usa", "Soviet Union" ... from its constant. */
        public String getName() {
            StringBuilder name = new StringBuilder();
            for (String word : this.name().split("_")) {
                name.append(name.length() == 0 ? "" : " ").append(word.charAt(0)).append(word.substring(1).toLowerCase(java.util.Locale.ROOT));
            }
            return name.toString();
        }

        /**
         * The nation's voice line of that name ("bot_hurt", "bot_go" ...): the sound registered as
         * team.&lt;id&gt;.&lt;line&gt;, or null when the nation has none.
         */
        @org.jetbrains.annotations.Nullable
        public net.minecraft.sounds.SoundEvent getSound(String line) {
            return net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(SoldaFen.resourceLocation("team." + this.id + "." + line));
        }

        /** The nation's flag, shown as its icon (the vendor's preview). */
        public ResourceLocation getIconTexture() {
            return SoldaFen.resourceLocation("textures/misc/flag_" + this.id + ".png");
        }

        public ResourceLocation getBackgroundTexture() {
            return SoldaFen.resourceLocation("textures/misc/background_" + this.id + ".png");
        }
    }
}
