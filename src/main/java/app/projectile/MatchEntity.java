package app.projectile;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.GameState;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.server.ServerCloudSession;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The MatchEntity class represents a specialized Entity that is associated with a SoldaFen match.
 * This class provides methods for managing the association between the entity and a match.
 */
public class MatchEntity extends Entity
{
    /**
     * Null until setMatch is called. The read method restores nothing, so a reloaded entity has no
     * match.
     */
    protected GameSession<?, ?, ?, ?> match;

    /**
     * Constructs a new MatchEntity instance.
     *
     * @param entityType The type of entity.
     * @param level The level of the entity.
     */
    public MatchEntity(EntityType<?> entityType, Level level)
    {
        super(entityType, level);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) this.validateMatch(); // Validate match if server side
    }

    /**
     * Validates the entity's match. Removes the entity if the match is missing, unknown or has ended.
     */
    public void validateMatch()
    {
        // These checks run only off the client while the cloud session is online. Offline, an
        // entity with no match is kept.
        if (!SoldaFen.isClientSide() && ServerCloudSession.getInstance().isOnline())
        {
            // The GameManager must still find the match by its UUID, unlike MatchMob, which only
            // checks the state. IDLE is accepted here.
            if (this.match == null || GameManager.getInstance().getGameById(this.match.getId()) == null || this.match.getState() == GameState.POST_GAME)
            {
                SoldaFen.log("Failed to load match for mini-game mob '" + this.m_19879_() + "'. Discarding.");
                this.m_146870_();
            }
        }
    }

    /**
     * Retrieves the match associated with this entity.
     *
     * @return The associated GameSession, or null if no match is associated.
     */
    public GameSession<?, ?, ?, ?> getMatch()
    {
        return this.match;
    }

    /**
     * Sets the match associated with this entity.
     *
     * @param match The GameSession to associate with this entity.
     */
    public void setMatch(@Nullable GameSession<?, ?, ?, ?> match)
    {
        this.match = match;
    }

    @Override
    protected void m_8097_() {}

    /**
     * Reads nothing from the provided CompoundTag.
     *
     * @param compoundTag The tag containing the entity's data.
     */
    @Override
    protected void m_7378_(@Nonnull CompoundTag compoundTag)
    {

    }

    /**
     * Writes nothing to the provided CompoundTag.
     *
     * @param compoundTag The tag to save the entity's data.
     */
    @Override
    protected void m_7380_(@Nonnull CompoundTag compoundTag)
    {

    }

    @Override
    public @Nonnull Packet<?> m_5654_()
    {
        return null;
    }
}
