package app.game.command;

import java.util.UUID;

/**
 * A player of a trouble-town round: the role dealt, whether still alive, and the shop credits.
 */
public class TttPlayer {
    /** Credits a traitor or detective starts a round with. */
    public static final int START_CREDITS = 2;

    private final UUID playerId;
    private final Role role;
    private boolean alive = true;
    private int credits;

    public TttPlayer(UUID playerId, Role role) {
        this.playerId = playerId;
        this.role = role;
        this.credits = role == Role.INNOCENT ? 0 : START_CREDITS;
    }

    public UUID getPlayerId() {
        return this.playerId;
    }

    public Role getRole() {
        return this.role;
    }

    /**
     * The name of the role, shown when the player's corpse is identified.
     */
    public String getDisplayName() {
        return this.role.getDisplayName();
    }

    /**
     * The RGB colour of the role.
     */
    public int getColor() {
        Integer color = this.role.getColor().m_126665_();
        return color == null ? 0xFFFFFF : color;
    }

    public boolean isAlive() {
        return this.alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public int getCredits() {
        return this.credits;
    }

    /**
     * Takes the cost from the credits when there are enough.
     *
     * @return whether the player could pay
     */
    public boolean spendCredits(int cost) {
        if (this.credits < cost) return false;
        this.credits -= cost;
        return true;
    }
}
