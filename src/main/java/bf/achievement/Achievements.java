/*
 * Declares the fixed achievements as constants and offers lookup by numeric id. Each constant's
 * constructor puts itself into ACHIEVEMENTS_BY_ID as this class initializes, so the map fills in
 * declaration order and getById can resolve stored ids. Ids come in bands with gaps: 0–3, 20–24,
 * 30–34, 40–44, 50, 60–69, 80–81, 100–105 and 110–115. The counts in the descriptions are display
 * text only; no threshold is stored on any achievement object.
 */
package bf.achievement;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap;

public final class Achievements {
    /**
     * Must stay above every constant. Static fields initialize in textual order, and each
     * Achievement constructor writes into this map, so a map declared lower would still be null
     * when the first constructor ran and it would throw. The red-black tree keeps keys sorted, so
     * iteration goes by ascending id (0, 1, 2, 3, 20, …). A repeated id would replace the earlier
     * entry.
     */
    public static final Int2ObjectMap<Achievement> ACHIEVEMENTS_BY_ID = new Int2ObjectRBTreeMap<>();

    // Headshots
    public static final Achievement BOOM_HEADSHOT = new Achievement(0, "Boom, Headshot", "Get 10 headshots");
    /**
     * Ids rise with the tier inside a band: id 0's text says 10 headshots, 1 says 30, 2 says 60
     * and 3 says 100.
     */
    public static final Achievement MELON_SPLITTER = new Achievement(1, "Melon-splitter", "Get 30 headshots");
    public static final Achievement SKULL_SPLODER = new Achievement(2, "Skull-sploder", "Get 60 headshots");
    public static final Achievement SCALPED = new Achievement(3, "Scalped", "Get 100 headshots");

    // Kills
    public static final Achievement CERTIFIED = new Achievement(20, "Certified", "Get 20 total kills");
    /**
     * Kill tiers 20, 50, 100, 300 and 800 sit at ids 20 to 24.
     */
    public static final Achievement WAR_READY = new Achievement(21, "War-Ready", "Get 50 total kills");
    public static final Achievement OPERATOR = new Achievement(22, "Operator", "Get 100 total kills");
    public static final Achievement KILLER = new Achievement(23, "Killer", "Get 300 total kills");
    public static final Achievement SAVAGE = new Achievement(24, "Savage", "Get 800 total kills");

    // Deaths
    public static final Achievement REST_IN_PEACE = new Achievement(30, "Rest in Peace", "Get 20 total deaths");
    /**
     * Death tiers reuse the kill counts, 20 to 800, at ids 30 to 34.
     */
    public static final Achievement REST_IN_PIECES = new Achievement(31, "Rest in Pieces", "Get 50 total deaths");
    public static final Achievement RIP_IN_PIECES = new Achievement(32, "Rip in Pieces", "Get 100 total deaths");
    public static final Achievement RIPPED_TO_SHREDS = new Achievement(33, "Ripped to Shreds", "Get 300 total deaths");
    public static final Achievement DECOMPOSING = new Achievement(34, "Decomposing", "Get 800 total deaths");

    // Win on Gamemodes
    public static final Achievement TDM_KILLER = new Achievement(40, "TDM Killer", "Win match on the TDM game-mode");
    /**
     * One per game mode, with no count in the text.
     */
    public static final Achievement DOMINATOR = new Achievement(41, "Dominator", "Win match on the Domination game-mode");
    public static final Achievement FFA_FIGHTER = new Achievement(42, "FFA Fighter", "Win match on the FFA game-mode");
    public static final Achievement GUN_GAMER = new Achievement(43, "Gun Gamer", "Win match on the Gun Game game-mode");
    public static final Achievement THE_TRIBUTE = new Achievement(44, "The Tribute", "Win match on the Survival Games game-mode");

    // Miscellaneous
    public static final Achievement PRESTIGE = new Achievement(50, "Prestige", "Prestige your rank at least once");
    public static final Achievement LUCKY_CHARM = new Achievement(60, "Lucky Charm", "Unlock a super-rare skin from a crate");
    public static final Achievement TRY_YOUR_LUCK = new Achievement(61, "Try Your Luck", "Open a weapon case from your inventory");
    /**
     * Booster ids interleave: emerald 2x is 62, EXP 2x to 5x are 63 to 66, and emerald 3x to 5x
     * are 67 to 69.
     */
    public static final Achievement BOOST_EM_UP = new Achievement(62, "Boost 'em Up!", "Activate a 2x emerald booster");
    public static final Achievement EXPERIENCED = new Achievement(63, "Experienced", "Activate a 2x EXP booster");
    public static final Achievement VERY_EXPERIENCED = new Achievement(64, "Very Experienced", "Activate a 3x EXP booster");
    public static final Achievement SUPER_EXPERIENCED = new Achievement(65, "Super Experienced", "Activate a 4x EXP booster");
    public static final Achievement HYPER_EXPERIENCED = new Achievement(66, "Hyper Experienced", "Activate a 5x EXP booster");
    public static final Achievement GET_ER_BOOSTED = new Achievement(67, "Get 'er boosted!", "Activate a 3x emerald booster");
    public static final Achievement WEALTHY_WEALTH = new Achievement(68, "Wealthy Wealth!", "Activate a 4x emerald booster");
    public static final Achievement YOURE_RICH = new Achievement(69, "You're Rich!", "Activate a 5x emerald booster");

    // Hidden
    public static final Achievement RAGE_QUIT_CLOWN = new Achievement(80, "Rage-Quit Clown", "You've rage-quit from a match after dying... What a clown!").hide();
    /**
     * hide() clears the visible flag and returns the same object, so it chains onto the
     * constructor; the instance is already in the map before hide runs.
     */
    public static final Achievement FRESH_MEAT = new Achievement(81, "Fresh Meat","You've successfully completed bootcamp! Congratulations!").hide();

    // Infected kills
    public static final Achievement FIRST_OF_MANY = new Achievement(100, "The First of Many", "Get your first infected kill");
    /**
     * Infected-kill tiers start at a single kill (id 100) and rise to 5,000 (id 105).
     */
    public static final Achievement OUTBREAK = new Achievement(101, "Outbreak", "Get 50 total infected kills");
    public static final Achievement RAMPANT_SPREAD = new Achievement(102, "Rampant Spread", "Get 100 total infected kills");
    public static final Achievement EPIDEMIC = new Achievement(103, "Epidemic", "Get 500 total infected kills");
    public static final Achievement PANDEMIC = new Achievement(104, "Pandemic", "Get 1,000 total infected kills");
    public static final Achievement MEGADEMIC = new Achievement(105, "Megademic", "Get 5,000 total infected kills");

    // Vehicle kills
    public static final Achievement METAL_ON_THE_MENU = new Achievement(110, "Metal on the Menu", "Get your first vehicle kill");
    /**
     * Vehicle-kill tiers run 1, 3, 20, 50, 100 and 500 at ids 110 to 115.
     */
    public static final Achievement SCRAPPER = new Achievement(111, "Scrapper", "Get 3 total vehicle kills");
    public static final Achievement METAL_SHREDDER = new Achievement(112, "Metal Shredder", "Get 20 total vehicle kills");
    public static final Achievement JUNKYARD_SOVEREIGN = new Achievement(113, "Junkyard Sovereign", "Get 50 total vehicle kills");
    public static final Achievement SCRAPHEAP_KING = new Achievement(114, "Scrapheap King", "Get 100 total vehicle kills");
    public static final Achievement SCRAPHEAP_GOD = new Achievement(115, "Scrapheap God", "Get 500 total vehicle kills");

    /**
     * Returns the registered achievement for the id, or null when no constructor used it, e.g. 5
     * or 25, which fall in gaps between bands. Calling this static method initializes the class
     * first, which fills the map; Achievement subclasses built elsewhere are added once they are
     * constructed.
     */
    public static Achievement getById(int achievementId) {
        if (ACHIEVEMENTS_BY_ID.containsKey(achievementId)) {
            return ACHIEVEMENTS_BY_ID.get(achievementId);
        }

        // Reached only for ids with no entry.
        return null;
    }
}
