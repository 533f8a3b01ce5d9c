// Stand-in for Forge's network direction: which way a play message travels.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT;

    /** The direction of an answer to a message travelling this way. */
    public NetworkDirection reply() {
        return this == PLAY_TO_SERVER ? PLAY_TO_CLIENT : PLAY_TO_SERVER;
    }
}
