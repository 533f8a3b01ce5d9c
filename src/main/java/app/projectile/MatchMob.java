package app.projectile;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.GameState;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.server.ServerCloudSession;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
* The MatchMob class represents a specialized PathfinderMob that is associated with a SoldaFen match.
* This class provides methods for managing the association between the mob and a match.
*/
public class MatchMob extends PathfinderMob
{
    /**
     * Null until setMatch is called, or set from the gameId tag when data is loaded.
     */
    protected GameSession<?, ?, ?, ?> match;

    /**
     * Constructs a new MatchMob instance.
     *
     * @param entityType The type of mob.
     * @param level The level of the mob.
     */
    protected MatchMob(EntityType<? extends PathfinderMob> entityType, Level level)
    {
        super(entityType, level);

    }

    /**
     * Retrieves the match associated with this mob.
     *
     * @return The associated GameSession, or null if no match is associated.
     */
    public GameSession<?, ?, ?, ?> getMatch()
    {
        return this.match;
    }

    /**
     * Sets the match associated with this mob.
     *
     * @param match The GameSession to associate with this mob.
     */
    public void setMatch(@Nullable GameSession<?, ?, ?, ?> match)
    {
        this.match = match;
    }

    /**
     * Validates the mob match. Removes the mob if the match is missing, idle or has ended.
     */
    public void validateMatch()
    {
        if (!SoldaFen.isClientSide() && ServerCloudSession.getInstance().isOnline())
        {
            // Unlike MatchEntity, an IDLE match also discards the mob, but the match is not looked
            // up in GameManager.
            if (this.match == null || this.match.getState() == GameState.POST_GAME || this.match.getState() == GameState.IDLE)
            {
                SoldaFen.logError("Failed to load match for mini-game mob '" + this.m_19879_() + "'. Discarding.");
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_6075_()
    {
        super.m_6075_();
        if (!this.f_19853_.f_46443_) this.validateMatch(); // Validate match if server side
    }

    /**
     * Saves the mob's data to the provided CompoundTag.
     *
     * @param compoundTag The tag to save the mob's data.
     */
    @Override
    public void m_7380_(@Nonnull CompoundTag compoundTag)
    {
        super.m_7380_(compoundTag);
        // A random UUID is written when no match is set, so the tag is always present. That UUID
        // names no session this mob belonged to.
        compoundTag.m_128362_("gameId", this.match != null ? this.match.getId() : UUID.randomUUID());
    }

    /**
     * Loads the mob's data from the provided CompoundTag.
     *
     * @param compoundTag The tag containing the mob's data.
     */
    @Override
    public void m_7378_(@Nonnull CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        // A missing tag leaves the match field unchanged.
        if (compoundTag.m_128441_("gameId"))
        {
            this.match = GameManager.getInstance().getGameById(compoundTag.m_128342_("gameId"));
        }
    }

    @Override
    public void m_6043_() {}

    /**
     * Called on the server when the mob has died.
     */
    public void onDeath() {
    }

    @Override
    public void m_6667_(@Nonnull net.minecraft.world.damagesource.DamageSource source) {
        super.m_6667_(source);
        if (this.m_21224_() && !this.f_19853_.f_46443_) {
            this.onDeath();
        }
    }
}
