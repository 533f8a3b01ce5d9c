package bf.menu;

import bf.prompt.BaseScreen;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * A tab of the main menu. {@link #tabIndex} is its place in the tab bar and {@link #navIndex} its
 * navigation entry; the header shows the title and description keys. Links opened from a menu
 * tab are kept in {@link #getLinks()}, which carries over to the next tab that opens.
 */
public abstract class LinkOpener extends BaseScreen {
    public final Component navTitle;
    public final String titleKey;
    public final String descriptionKey;
    public int tabIndex = -1;
    public int navIndex = -1;
    public boolean showHeader = true;
    public boolean showBackground = true;
    private final ObjectList<String> links = new ObjectArrayList<>();

    protected LinkOpener(Component title, Component navTitle, String titleKey, String descriptionKey) {
        super(title);
        this.navTitle = navTitle;
        this.titleKey = titleKey;
        this.descriptionKey = descriptionKey;
    }

    protected LinkOpener(Component title, Component navTitle) {
        this(title, navTitle, null, null);
        this.showHeader = false;
    }

    /** Opens a link; a menu tab that is open remembers it. */
    public static void open(Minecraft minecraft, String url) {
        BaseScreen.openUrl(minecraft, url);
        if (minecraft.f_91080_ instanceof LinkOpener opener) {
            opener.links.add(url);
        }
    }

    public ObjectList<String> getLinks() {
        return this.links;
    }

    @Override
    public void addWidgets() {
        super.addWidgets();
        this.initScrollLists();
    }

    @Override
    public void addButtons() {
        super.addButtons();
        this.initButtons();
    }

    /** A menu tab with its header shows the top bar and the booster counter over it. */
    @Override
    protected void addHudOverlays() {
        if (this.showHeader) {
            this.hudOverlays.add(new app.hud.TopBarOverlay());
            this.hudOverlays.add(new app.hud.BoosterOverlay());
        }
    }

    /** Adds the tab's scroll lists. */
    public void initScrollLists() {
    }

    /**
     * The menu's tabs in the order the tab bar shows them (by tab index), then the item shop.
     */
    public static final java.util.List<java.util.function.Supplier<LinkOpener>> TABS = java.util.List.of(
            LobbyScreen::new, EventsScreen::new, PlayerInfo2::new, bf.armory.ArmoryScreen::new, NewsScreen::new, StoreScreen::new, bf.itemshop.CatalogScreen::new);

    /**
     * Adds the tab bar across the top: one button per tab, labelled with the tab's title, which
     * opens that tab (the open tab's button is shown selected). Tabs add their own buttons after.
     */
    public void initButtons() {
        int x = 60;
        for (java.util.function.Supplier<LinkOpener> tab : TABS) {
            LinkOpener screen = tab.get();
            soldafen.ui.button.HighlightedButton button = new soldafen.ui.button.HighlightedButton(this.f_96541_, x, 6, 0, 14, screen.title.m_6881_(), screen);
            this.m_142416_(button);
            x += button.m_5711_() + 4;
        }
    }
}
