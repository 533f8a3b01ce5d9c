/*
 * Holds one achievement's id, name and description, and registers itself in
 * Achievements.ACHIEVEMENTS_BY_ID under its id while being constructed. isCompleted is the hook
 * subclasses override; here it always returns false, so a plain achievement never completes
 * through that check.
 */
package bf.achievement;

import bf.game.GameSession;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class Achievement {
    private final int id;
    private final String name;
    private final String description;
    private boolean visible = true;

    public Achievement(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;

        Achievements.ACHIEVEMENTS_BY_ID.put(id, this);
    }

    public Achievement hide() {
        visible = false;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public boolean isCompleted(Player player, DamageSource damageSource, GameSession<?, ?, ?, ?> gameSession) {
        return false;
    }
}
