package bf.loadout;

import app.armory.ArmorItem2;
import app.armory.BoosterItem;
import app.armory.CallingCardItem;
import app.armory.CapeItem;
import app.armory.CoinItem;
import app.armory.CrateItem;
import app.armory.GunItem;
import app.armory.HatItem;
import app.armory.KeyItem;
import app.armory.MeleeItem;
import app.armory.NametagItem;
import app.armory.StickerItem;
import app.maps.MapEnvironment;

import com.cyvovia.bflib.cloud.item.CloudItemRarity;

/**
 * The armory's catalogue: each constant below registers itself by id in
 * {@link LoadoutItem#ITEMS_BY_ID} as this class initialises (the cloud keeps only the ids of owned
 * stacks). Ids come in blocks of ten by item type (the type's ordinal times ten), the crates after.
 */
public final class LoadoutItems {
    public static final GunItem KAR98K_TIGER = rarity(new GunItem(10, "Kar98k Tiger", "Cyvovia"), CloudItemRarity.RARE);
    public static final ArmorItem2 US_PARATROOPER = rarity(new ArmorItem2(20, "Paratrooper", "Cyvovia", MapEnvironment.Faction.USA), CloudItemRarity.UNCOMMON);
    public static final CallingCardItem FRONTLINE = rarity(new CallingCardItem(30, "Frontline", "Cyvovia"), CloudItemRarity.RARE);
    public static final CoinItem VICTORY_COIN = rarity(new CoinItem(40, "Victory Coin", "Cyvovia"), CloudItemRarity.EPIC);
    public static final BoosterItem EXP_BOOSTER = rarity(new BoosterItem(50, "2x EXP Booster", "Cyvovia"), CloudItemRarity.UNCOMMON);
    public static final CapeItem RED_CAPE = rarity(new CapeItem(60, "Red Cape", "Cyvovia"), CloudItemRarity.RARE);
    public static final HatItem FIELD_CAP = new HatItem(70, "Field Cap", "Cyvovia");
    public static final KeyItem SUPPLY_KEY = rarity(new KeyItem(80, "Supply Key", "Cyvovia"), CloudItemRarity.UNCOMMON);
    public static final MeleeItem TRENCH_KNIFE = rarity(new MeleeItem(90, "Trench Knife", "Cyvovia"), CloudItemRarity.UNCOMMON);
    public static final NametagItem VETERAN_TAG = rarity(new NametagItem(100, "Veteran", "Cyvovia"), CloudItemRarity.LEGENDARY);
    public static final StickerItem EAGLE_STICKER = new StickerItem(110, "Eagle", "Cyvovia");

    // Crates: opened with their key; the rarity of a drop is how many chances it has.
    public static final CrateItem SUPPLY_CRATE = rarity(new CrateItem(120, "Supply Crate", "Cyvovia", SUPPLY_KEY), CloudItemRarity.UNCOMMON)
            .addDrop(FIELD_CAP, 3)
            .addDrop(RED_CAPE, 2)
            .addDrop(KAR98K_TIGER, 1);

    private LoadoutItems() {
    }

    /**
     * The number of items the armory knows by id, the catalogue (the constants above) made first if
     * it is not yet; the mod asks as it starts.
     */
    public static int load() {
        return LoadoutItem.ITEMS_BY_ID.size();
    }

    private static <T extends LoadoutItem> T rarity(T item, CloudItemRarity rarity) {
        item.setRarity(rarity);
        return item;
    }
}
