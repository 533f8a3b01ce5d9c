package bf.equipment;

import app.projectile.ExplosionType;
import app.weapon.GrenadeDamageSource;
import bf.entity.DeployableEntity;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.grenade.ShockwaveExplosion;
import bf.network.NetworkHandler;
import bf.network.SpawnPointMessage;

import com.cyvovia.soldafen.common.registry.ModItems;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The landmine a player put down. It goes off under a player who steps on it (one not already
 * standing on it, as its owner is when putting it down) where the game lets the blast hurt that
 * player; the blast is a frag grenade's, credited to the owner with the landmine as the weapon.
 */
public class LandmineEntity extends EquipmentEntity {

    private UUID owner;
    private Set<UUID> standing = new HashSet<>();

    public LandmineEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The player who put it down, standing on it then.
     */
    public void setOwner(Player player) {
        this.owner = player.m_20148_();
        this.standing.add(this.owner);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.m_5776_()) {
            return;
        }
        Player owner = this.owner == null ? null : this.f_19853_.m_46003_(this.owner);
        ItemStack weapon = new ItemStack(ModItems.equipment_item_landmine.get());
        Set<UUID> standing = new HashSet<>();
        for (Player player : this.f_19853_.m_45976_(Player.class, this.m_20191_())) {
            if (!player.m_6084_() || player.m_5833_()) {
                continue;
            }
            standing.add(player.m_20148_());
            GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameForPlayer(player);
            if (!this.standing.contains(player.m_20148_()) && (owner == null || game == null || game.getGameMode().canHurt(player, new GrenadeDamageSource(owner, weapon)))) {
                this.explode(owner, weapon);
                return;
            }
        }
        this.standing = standing;
    }

    /**
     * As a grenade goes off: the blast (none with its owner gone) and its effects shown to every
     * player, here as a landmine's.
     */
    private void explode(Player owner, ItemStack weapon) {
        Vec3 pos = this.m_20182_();
        if (owner != null) {
            ShockwaveExplosion explosion = new ShockwaveExplosion(this.f_19853_, owner, pos.f_82479_, pos.f_82480_, pos.f_82481_, DeployableEntity.EXPLOSION_RADIUS, false, Explosion.BlockInteraction.NONE, weapon);
            explosion.m_46061_();
            explosion.m_46075_(true);
            explosion.m_46080_();
        }
        for (Player player : this.f_19853_.m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                NetworkHandler.sendToPlayer(new SpawnPointMessage(ExplosionType.LANDMINE_EXPLOSION, pos), serverPlayer);
            }
        }
        this.m_146870_();
    }

    @Override
    protected void m_7378_(@Nonnull CompoundTag tag) {
        if (tag.m_128403_("owner")) {
            this.owner = tag.m_128342_("owner");
        }
    }

    @Override
    protected void m_7380_(@Nonnull CompoundTag tag) {
        if (this.owner != null) {
            tag.m_128362_("owner", this.owner);
        }
    }
}
