package com.cyvovia.soldafen.client;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;
import java.util.UUID;

/**
 * The local player's friends and the friend requests waiting for them, as the cloud last sent
 * them.
 */
public final class ClientSocialManager {
    private static final ClientSocialManager INSTANCE = new ClientSocialManager();

    private final ObjectList<UUID> friends = new ObjectArrayList<>();
    private final ObjectList<UUID> friendRequests = new ObjectArrayList<>();

    private ClientSocialManager() {
    }

    public static ClientSocialManager getInstance() {
        return INSTANCE;
    }

    /** Both lists are replaced, so a friend missing from the update is no longer one. */
    public void updatePlayerLists(List<UUID> friends, List<UUID> friendRequests) {
        this.friends.clear();
        this.friends.addAll(friends);
        this.friendRequests.clear();
        this.friendRequests.addAll(friendRequests);
    }

    public boolean isFriend(UUID uuid) {
        return this.friends.contains(uuid);
    }

    public ObjectList<UUID> getFriends() {
        return this.friends;
    }

    public ObjectList<UUID> getFriendRequests() {
        return this.friendRequests;
    }
}
