package com.cyvovia.soldafen.common.registry;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

/**
 * The mod's key bindings, registered with the client's options when the client starts. Default keys
 * are GLFW key codes.
 */
public final class ModKeyBindings {

    public static final String CATEGORY = "key.categories.bf";

    /** Held to inspect the gun in hand. */
    public static final KeyMapping GUN_INSPECT = new KeyMapping("key.bf.gun.inspect", 73, CATEGORY);
    /** Votes yes in a running match vote. */
    public static final KeyMapping MATCH_VOTE_YES = new KeyMapping("key.bf.match.vote.yes", 89, CATEGORY);
    /** Votes no in a running match vote. */
    public static final KeyMapping MATCH_VOTE_NO = new KeyMapping("key.bf.match.vote.no", 78, CATEGORY);

    private ModKeyBindings() {
    }

    public static void register(RegisterKeyMappingsEvent event) {
        event.register(GUN_INSPECT);
        event.register(MATCH_VOTE_YES);
        event.register(MATCH_VOTE_NO);
    }
}
