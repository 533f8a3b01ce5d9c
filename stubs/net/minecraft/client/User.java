// Stand-in for Minecraft's signed-in user.
package net.minecraft.client;

public class User {
    private final String name;
    private final String uuid;

    public User(String name, String uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public String m_92546_() {
        return name;
    }

    public String m_92545_() {
        return uuid;
    }

    /** getProfileId: the account's UUID. */
    public java.util.UUID m_240411_() {
        return java.util.UUID.fromString(uuid);
    }

    /** getGameProfile: the account's name and UUID. */
    public com.mojang.authlib.GameProfile m_92548_() {
        return new com.mojang.authlib.GameProfile(this.m_240411_(), name);
    }
}
