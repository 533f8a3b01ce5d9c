/*
 * Defines a patrol soldier mob that walks a list of waypoints. Its skin name is synced to clients,
 * saved to NBT and turned into a texture path. loadSpawnData copies skin, position, rotation, head
 * yaw and loadout from a BotSpawnPoint. Waypoints are supplied separately through setWaypoints;
 * WaypointGoal reads them each tick and advances the public waypointIndex.
 */
package soldafen.patrol;

import app.projectile.MatchMob;
import bf.game.PlayerUtil;
import bf.point.BotSpawnPoint;

import com.cyvovia.soldafen.SoldaFen;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Locale;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class SoldierEntity extends MatchMob {
    private static final EntityDataAccessor<String> SKIN = SynchedEntityData.m_135353_(SoldierEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Advanced and clamped by WaypointGoal; not saved to NBT.
     */
    public int waypointIndex = 0;
    /**
     * Written by loadSpawnData, but getSkin and the texture read the synced SKIN value instead.
     */
    private String skin = "us_soldier_0";
    /**
     * setWaypoints stores the given list itself, so changes the caller makes later are seen by the
     * goal. The list is not saved to NBT.
     */
    private ObjectList<BotSpawnPoint.Waypoint> waypoints = new ObjectArrayList<>();

    public SoldierEntity(EntityType<? extends PathfinderMob> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Movement speed 0.5 and max health 20.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.5d)
                .m_22268_(Attributes.f_22276_, 20.0d);
    }

    /**
     * Sets the skin first, then position, rotation and head yaw, and finally applies the spawn
     * point's loadout.
     */
    public void loadSpawnData(BotSpawnPoint botSpawnPoint) {
        this.skin = botSpawnPoint.skin;
        this.setSkin(botSpawnPoint.skin);
        this.m_6034_(botSpawnPoint.f_82479_, botSpawnPoint.f_82480_, botSpawnPoint.f_82481_);
        this.m_19915_(botSpawnPoint.rotation.f_82471_, botSpawnPoint.rotation.f_82470_);
        this.m_5616_(botSpawnPoint.headYaw);
        PlayerUtil.applyLoadout(this, botSpawnPoint.loadout);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Walking waypoints has priority 1; looking at players within 8 blocks has priority 2.
        this.f_21345_.m_25352_(1, new WaypointGoal(this));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0f));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKIN, "us_soldier_0");
    }

    @Nonnull
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128359_("skin", this.getSkin());
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag nbt) {
        super.m_7378_(nbt);
        this.setSkin(nbt.m_128461_("skin"));
    }

    public String getSkin() {
        return this.f_19804_.m_135370_(SKIN);
    }

    public void setSkin(String skin) {
        this.f_19804_.m_135381_(SKIN, skin);
    }

    public ObjectList<BotSpawnPoint.Waypoint> getWaypoints() {
        return this.waypoints;
    }

    public void setWaypoints(ObjectList<BotSpawnPoint.Waypoint> waypointList) {
        this.waypoints = waypointList;
    }

    /**
     * The skin is lower-cased with the root locale, so "US_Soldier_0" maps to
     * textures/models/entities/human/us_soldier_0.png.
     */
    public ResourceLocation getSkinTexture() {
        return SoldaFen.resourceLocation("textures/models/entities/human/" + this.getSkin().toLowerCase(Locale.ROOT) + ".png");
    }
}
