// Stand-in for Forge's list of the vanilla in-game gui overlays (only the player list here).
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    PLAYER_LIST;

    private final NamedGuiOverlay type = new NamedGuiOverlay();

    public NamedGuiOverlay type() {
        return type;
    }
}
