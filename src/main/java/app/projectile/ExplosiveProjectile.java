/*
 * Explosive projectiles whose detonation drives both server-side damage and client-side effects.
 * When the projectile detonates, it sets off nearby deployables, damages vehicles, runs a
 * shockwave explosion, breaks or opens blocks around it and sends a message to each server player.
 * The receiving clients then play particles, debris, aim shake and layered sounds. A one-shot
 * exploded flag keeps detonation from running twice, and it is the only field written to and read
 * from saved data. Subclasses supply damage, power, spread and whether the blast is incendiary.
 */
package app.projectile;

import bf.artillery.ArtilleryProjectile;
import bf.block.ExplodableBlock;
import app.clienttick.GunAnimationTicker;
import bf.entity.DeployableEntity;
import bf.effects.EffectsCache;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.grenade.ShockwaveExplosion;
import bf.network.NetworkHandler;
import bf.network.SpawnPointMessage;
import bf.util.ClientEntities;
import app.vehicle.VehicleEntity;
import bf.weapon.ExplosionSounds;

import com.cyvovia.soldafen.common.registry.ModParticles;
import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * Abstract base for thrown explosives; subclasses must implement isIncendiary, getDamage,
 * getSpread and getPower, and may override getBlockRange and getExplosionRadius.
 */
public abstract class ExplosiveProjectile extends ThrowableProjectile {
   /**
    * Synced string slot holding the explosion type name; it is registered with an empty default in
    * m_8097_.
    */
   private static final EntityDataAccessor<String> STRING_DATA;
   /**
    * Player credited with the blast: the shockwave source, the attacker for vehicle damage, and
    * the key for the game-session lookup that gates block damage.
    */
   protected Player thrower;
   protected ItemStack weaponStack;
   /**
    * Set once at the start of detonate and persisted under the "exploded" key, so a reloaded
    * projectile that already fired will not fire again.
    */
   protected boolean exploded = false;
   /**
    * Cleared only by disableExplode; it suppresses every blast effect but not the exploded flag or
    * the final m_146870_ call.
    */
   private boolean shouldExplode = true;

   protected ExplosiveProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
      super(type, level);
   }

   @OnlyIn(Dist.CLIENT)
   public static void playExplosionEffects(ExplosionType explosionType, Vec3 pos, boolean indendiary, int damage, Vec2 velocity) {
      Minecraft mc = Minecraft.m_91087_();
      // Without a client level and player there is nothing to draw or hear, so the whole method
      // does nothing.
      if (mc.f_91073_ != null && mc.f_91074_ != null) {
         RandomSource random = RandomSource.m_216327_();
         Vec3 flashPos = mc.f_91074_.m_146892_();
         // Blocks above the explosion's height mean it happened under cover
         boolean isIndoors = mc.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING, Mth.m_14107_(pos.f_82479_), Mth.m_14107_(pos.f_82481_)) > Mth.m_14143_((float)pos.f_82480_);
         // Block-collider clip from flashPos to the blast with fluids ignored; a MISS result means
         // no block lies between them, and only then is debris shown.
         HitResult result = mc.f_91073_.m_45547_(new ClipContext(flashPos, pos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.f_91074_));
         boolean isDirectExplosion = result.m_6662_().equals(HitResult.Type.MISS);
         mc.f_91073_.m_7106_((ParticleOptions)ModParticles.GRENADE_FLASH_PARTICLE.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, (double)0.0F, (double)0.0F, (double)0.0F);
         EffectsCache.DebrisEffect.DebrisMaterial debrisMaterial = null;
         if (explosionType.equals(ExplosionType.GORE_EXPLOSION)) {
            // Blood particle count depends on the boolean from Minecraft.m_91405_(): 16 when true,
            // 8 otherwise.
            int part = Minecraft.m_91405_() ? 16 : 8;

            int gore;
            for(gore = 0; gore < part; ++gore) {
               float moveSpeed = 2.0F;
               // Each blood velocity axis is a magnitude in [0, 2) for x and z and [0, 4) for y,
               // with its sign flipped on a coin toss.
               float xBloodVel = (float)((double)2.0F * Math.random());
               xBloodVel = Math.random() < (double)0.5F ? xBloodVel : -xBloodVel;
               float yBloodVel = (float)((double)4.0F * Math.random());
               yBloodVel = Math.random() < (double)0.5F ? yBloodVel : -yBloodVel;
               float zBloodVel = (float)((double)moveSpeed * Math.random());
               zBloodVel = Math.random() < (double)0.5F ? zBloodVel : -zBloodVel;
               mc.f_91073_.m_7106_((ParticleOptions)ModParticles.BLOOD_PARTICLE.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, (double)xBloodVel, (double)yBloodVel, (double)zBloodVel);
            }

            // The gore counter is reused here as the count of rising explosion-blood particles: 32
            // or 12 under the same flag as above.
            gore = Minecraft.m_91405_() ? 32 : 12;

            for(int ix = 0; ix < gore; ++ix) {
               mc.f_91073_.m_7106_((ParticleOptions)ModParticles.EXPLOSION_BLOOD_PARTICLE.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, (double)0.0F, 0.15000000596046448, (double)0.0F);
            }

            debrisMaterial = EffectsCache.DebrisEffect.DebrisMaterial.DIRT;
         } else {
            mc.f_91073_.m_6493_(ParticleTypes.f_123812_, true, pos.f_82479_, pos.f_82480_, pos.f_82481_, (double)0.0F, (double)0.0F, (double)0.0F);
            // Both branches pick DIRT debris, so the debris material never differs by explosion
            // type.
            debrisMaterial = EffectsCache.DebrisEffect.DebrisMaterial.DIRT;

            for(int ix = 0; ix < 32; ++ix) {
               mc.f_91073_.m_6493_((ParticleOptions)ModParticles.SPARK_PARTICLE.get(), true, pos.f_82479_, pos.f_82480_, pos.f_82481_, (double)0.0F, (double)0.0F, (double)0.0F);
            }
         }

         if (indendiary) {
            dropFallingBlocks(mc.f_91073_, pos, damage, velocity);
         }

         if (isDirectExplosion) {
            // Debris count falls linearly with distance; for example, a blast 4 blocks away adds
            // 10 - 4 = 6 debris effects, one 10 away adds none, and anything farther skips the
            // loop.
            int maxDebrisDistance = 10;
            int debrisDistance = (int)Mth.m_14116_((float)flashPos.m_82557_(pos));
            if (debrisDistance <= maxDebrisDistance) {
               int debrisQuantity = maxDebrisDistance - debrisDistance;

               for(int i = 0; i < debrisQuantity; ++i) {
                  EffectsCache.debrisEffects.add(new EffectsCache.DebrisEffect(debrisMaterial));
               }
            }
         }

         float distToPlayer = Mth.m_14116_((float)flashPos.m_82557_(pos));
         boolean isExplosionClose = false;
         float explosionRange = explosionType.range;
         if (distToPlayer < explosionRange) {
            mc.f_91073_.m_6580_(1);
            // The disturbance scales damage by how far inside the range the viewer stands, clamped
            // to [0, damage]; with damage 3, range 20 and distance 5 it is 3 * 0.75 = 2.25, added
            // to GunAnimationTicker.aimProgress.
            float aimDisturbance = Mth.m_14036_(explosionType.damage * Math.min(1.0F, 1.0F - distToPlayer / explosionRange), 0.0F, explosionType.damage);
            GunAnimationTicker.aimProgress += aimDisturbance;
         }

         // Close means within 60% of the range, for example 12 blocks when the range is 20; this
         // picks close versus distant sound variants below.
         if (distToPlayer <= explosionRange * 0.6F) {
            isExplosionClose = true;
         }

         ExplosionSounds soundGroup = explosionType.soundType;
         // Vehicle explosions add their own sound at volume 10 on top of the branch below, since
         // that branch checks only for gore.
         if (explosionType.equals(ExplosionType.VEHICLE_EXPLOSION)) {
            mc.f_91073_.m_7785_(pos.f_82479_, pos.f_82480_, pos.f_82481_, ModSounds.SOUND_VEHICLE_EXPLODE.get(), SoundSource.BLOCKS, 10.0F, 1.0F, false);
         }

         // Gore plays three copies of the gore sound at pitches 1.5, 1.0 and 0.5, plus a nose
         // sound with pitch drawn from [0.85, 1.05).
         if (explosionType.equals(ExplosionType.GORE_EXPLOSION)) {
            mc.f_91073_.m_7785_(pos.f_82479_, pos.f_82480_, pos.f_82481_, ModSounds.SOUND_MISC_GORE.get(), SoundSource.BLOCKS, 2.0F, 1.5F, false);
            mc.f_91073_.m_7785_(pos.f_82479_, pos.f_82480_, pos.f_82481_, ModSounds.SOUND_MISC_GORE.get(), SoundSource.BLOCKS, 2.0F, 1.0F, false);
            mc.f_91073_.m_7785_(pos.f_82479_, pos.f_82480_, pos.f_82481_, ModSounds.SOUND_MISC_GORE.get(), SoundSource.BLOCKS, 2.0F, 0.5F, false);
            float pitch = (float)((double)0.85F + (double)0.2F * Math.random());
            mc.f_91073_.m_7785_(pos.f_82479_, pos.f_82480_, pos.f_82481_, ModSounds.SOUND_MISC_GORE_NOSE.get(), SoundSource.BLOCKS, 4.0F, pitch, false);
         } else {
            // Every sound instance is built up front at the blast position; only the ones picked
            // by the close and indoors flags are played.
            SoundManager soundManager = mc.m_91106_();
            SimpleSoundInstance explodeSound = new SimpleSoundInstance(soundGroup.explodeSound.get(), SoundSource.PLAYERS, 2.5F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance explodeCloseMonoSound = new SimpleSoundInstance(soundGroup.explodeCloseSound.get(), SoundSource.PLAYERS, 15.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance explodeCloseStereoSound = new SimpleSoundInstance(soundGroup.explodeCloseStereoSound.get(), SoundSource.PLAYERS, 15.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance explodeMonoSound = new SimpleSoundInstance(soundGroup.explodeDistantSound.get(), SoundSource.PLAYERS, 15.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance explodeStereoSound = new SimpleSoundInstance(soundGroup.explodeDistantStereoSound.get(), SoundSource.PLAYERS, 15.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance ambienceCloseMonoSound = new SimpleSoundInstance(soundGroup.ambience.get(), SoundSource.PLAYERS, 16.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance ambienceFarMonoSound = new SimpleSoundInstance(soundGroup.ambienceDistant.get(), SoundSource.PLAYERS, 16.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance ambienceIndoorsCloseMonoSound = new SimpleSoundInstance(soundGroup.ambienceIndoors.get(), SoundSource.PLAYERS, 16.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance ambienceIndoorsFarMonoSound = new SimpleSoundInstance(soundGroup.ambienceIndoorsDistant.get(), SoundSource.PLAYERS, 16.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance noseTailSound = new SimpleSoundInstance(ModSounds.SOUND_ITEM_GRENADE_NOSE_CLOSE.get(), SoundSource.PLAYERS, 2.5F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance noseTailSound2 = new SimpleSoundInstance(ModSounds.SOUND_ITEM_GRENADE_NOSE_DISTANT.get(), SoundSource.PLAYERS, 15.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            SimpleSoundInstance bodyTailSound = new SimpleSoundInstance(ModSounds.SOUND_ITEM_GRENADE_LFE.get(), SoundSource.PLAYERS, 15.5F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            int priority = 2;
            soundManager.m_120369_(explodeSound, priority);

            // Three separate bass instances are queued, which stacks the same bass sound three
            // times.
            for(int i = 0; i < 3; ++i) {
               SimpleSoundInstance bassSound = new SimpleSoundInstance(soundGroup.bassSound.get(), SoundSource.PLAYERS, 15.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
               soundManager.m_120369_(bassSound, priority);
            }

            soundManager.m_120369_(isExplosionClose ? explodeCloseMonoSound : explodeMonoSound, priority);
            // The stereo explosion layer is skipped under cover, leaving only the mono layer
            // indoors.
            if (!isIndoors) {
               soundManager.m_120369_(isExplosionClose ? explodeCloseStereoSound : explodeStereoSound, priority);
            }

            // Ambience is one of four variants chosen by two flags: indoors and close, indoors and
            // far, outdoors and close, or outdoors and far.
            soundManager.m_120369_(isIndoors ? (isExplosionClose ? ambienceIndoorsCloseMonoSound : ambienceIndoorsFarMonoSound) : (isExplosionClose ? ambienceCloseMonoSound : ambienceFarMonoSound), priority);
            // Tail sounds go through m_120367_ without the priority argument, unlike the layers
            // above.
            soundManager.m_120367_(isExplosionClose ? noseTailSound : noseTailSound2);
            soundManager.m_120367_(bodyTailSound);
            SimpleSoundInstance grenadeDebrisSound = new SimpleSoundInstance(isIndoors ? ModSounds.SOUND_ITEM_GRENADE_DEBRIS_INDOORS.get() : ModSounds.SOUND_ITEM_GRENADE_DEBRIS.get(), SoundSource.BLOCKS, 2.0F, 1.0F, random, pos.f_82479_, pos.f_82480_, pos.f_82481_);
            soundManager.m_120369_(grenadeDebrisSound, priority);
         }
      }
   }

   /**
    * Spawns client-side falling-block entities from solid blocks under a blast, each flung with a
    * speed drawn from velocity's two components taken as a min and max. Offsets run from -radius
    * to radius - 1 on each axis, so radius 2 scans 4 x 4 x 4 positions, and the extra -radius on y
    * shifts the scanned layers to between 2 * radius and 1 block below pos.
    */
   public static void dropFallingBlocks(Level world, Vec3 pos, int radius, Vec2 velocity) {
      RandomSource random = RandomSource.m_216327_();
      float minVel = velocity.f_82470_;
      float maxVel = velocity.f_82471_;

      for(int x = -radius; x < radius; ++x) {
         for(int y = -radius; y < radius; ++y) {
            for(int z = -radius; z < radius; ++z) {
               BlockPos fallingPos = new BlockPos(pos.f_82479_ + (double)x, pos.f_82480_ + (double)y - (double)radius, pos.f_82481_ + (double)z);
               BlockState fallingBlockState = world.m_8055_(fallingPos);
               BlockPos abovePos = fallingPos.m_7918_(0, 1, 0);
               BlockState aboveBlockState = world.m_8055_(abovePos);

               // Climb up to the first air block, at most radius steps
               int i = 0;
               // Steps abovePos up until its state passes m_60795_ or radius steps are taken; if
               // the limit is hit first, the check below fails and that column spawns nothing.
               for(; !aboveBlockState.m_60795_() && i < radius; aboveBlockState = world.m_8055_(abovePos)) {
                  ++i;
                  abovePos = abovePos.m_7918_(0, 1, 0);
               }

               // A block is thrown only if it passes m_60815_, fails m_60795_, carries neither of
               // the two fluid tags, and has a passing block found above it.
               if (fallingBlockState.m_60815_() && !fallingBlockState.m_60795_() && !fallingBlockState.m_60819_().m_205070_(FluidTags.f_13131_) && !fallingBlockState.m_60819_().m_205070_(FluidTags.f_13132_) && aboveBlockState.m_60795_()) {
                  // Each component is uniform in [minVel, maxVel]. Horizontal ones are then scaled
                  // by 0.1 and by the offset, so blocks farther out fly faster; for example, a
                  // draw of 0.4 at x = -2 gives 0.4 * 0.1 * -2 = -0.08.
                  double yVel = (double)minVel + random.m_188500_() * (double)(maxVel - minVel);
                  double xVel = (double)minVel + random.m_188500_() * (double)(maxVel - minVel);
                  double zVel = (double)minVel + random.m_188500_() * (double)(maxVel - minVel);
                  xVel *= 0.1;
                  zVel *= 0.1;
                  xVel *= (double)x;
                  zVel *= (double)z;
                  // The horizontal sign is then flipped at random, so the outward direction taken
                  // from the offset holds only half the time.
                  boolean invertX = Math.random() < (double)0.5F;
                  boolean invertZ = Math.random() < (double)0.5F;
                  // The entity spawns half a block above the found position, carrying the state of
                  // the block below, and is registered only through
                  // ClientEntities.addClientEntity.
                  FallingBlockEntity fallingBlockEntity = FallingBlockEntity.m_201971_(world, abovePos.m_7637_((double)0.0F, 0.5, (double)0.0F), fallingBlockState);
                  ObfuscationReflectionHelper.setPrivateValue(FallingBlockEntity.class, fallingBlockEntity, true, "f_31947_");
                  ObfuscationReflectionHelper.setPrivateValue(FallingBlockEntity.class, fallingBlockEntity, false, "f_31943_");
                  fallingBlockEntity.f_19789_ = 5.0F;
                  fallingBlockEntity.m_20334_(invertX ? -xVel : xVel, yVel, invertZ ? -zVel : zVel);
                  fallingBlockEntity.m_149656_(0.0F, 0);
                  ClientEntities.addClientEntity(fallingBlockEntity, world);
               }
            }
         }
      }

   }

   /**
    * Once called, a later detonate still marks the projectile exploded and ends with m_146870_,
    * but it skips every blast effect.
    */
   public void disableExplode() {
      this.shouldExplode = false;
   }

   public abstract boolean isIncendiary();

   public abstract int getDamage();

   public abstract Vec2 getSpread();

   /**
    * Returns the synced value, which is the empty string until setExplosionType is called.
    */
   public String getExplosionType() {
      return this.f_19804_.m_135370_(STRING_DATA);
   }

   public void setExplosionType(String explosionType) {
      this.f_19804_.m_135381_(STRING_DATA, explosionType);
   }

   /**
    * Left empty, so hitting something does not detonate this class; detonation comes only through
    * trigger or detonate.
    */
   protected void m_6532_(@Nonnull HitResult hit) {
   }

   /**
    * Registers the synced string with an empty default; setExplosionType relies on this slot being
    * defined.
    */
   public void m_8097_() {
      this.f_19804_.m_135372_(STRING_DATA, "");
   }

   public @Nonnull Packet<?> m_5654_() {
      return new ClientboundAddEntityPacket(this);
   }

   /**
    * Sets motion and start position from yaw and pitch given in degrees and converted with
    * 3.141593 / 180. Horizontal speed uses velocity, while vertical speed uses accuracy.
    */
   protected void launch(Vec3 sourcePos, float rotationYaw, float rotationPitch, double velocity, double accuracy) {
      this.m_19915_(rotationYaw, 0.0F);
      double velX = (double)(-Mth.m_14031_(rotationYaw * 3.141593F / 180.0F));
      double velZ = (double)Mth.m_14089_(rotationYaw * 3.141593F / 180.0F);
      Vec3 motion = this.m_20184_();
      // A zero accuracy with positive velocity takes the velocity value, so velocity 1.5 with
      // accuracy 0 gives a vertical factor of 1.5 too.
      if (accuracy == (double)0.0F && velocity > (double)0.0F) {
         accuracy = velocity;
      }

      this.m_20334_(motion.f_82479_ + velocity * velX * (double)Mth.m_14089_(rotationPitch / 180.0F * 3.141593F), motion.f_82480_ + -accuracy * (double)Mth.m_14031_(rotationPitch / 180.0F * 3.141593F), motion.f_82481_ + velocity * velZ * (double)Mth.m_14089_(rotationPitch / 180.0F * 3.141593F));
      // Start point is 0.8 blocks along the yaw direction, and the height shifts by -pitch * 2 /
      // 90; pitch 45 lowers it by 1 block, and pitch -90 raises it by 2.
      this.m_6021_(sourcePos.f_82479_ + velX * 0.8, sourcePos.f_82480_ + (double)(-rotationPitch * 2.0F / 90.0F), sourcePos.f_82481_ + velZ * 0.8);
      // Runs after m_6021_ so the three fields take the vector m_20318_ returns for the position
      // just set.
      Vec3 delta = this.m_20318_(1.0F);
      this.f_19790_ = delta.f_82479_;
      this.f_19791_ = delta.f_82480_;
      this.f_19792_ = delta.f_82481_;
   }

   public void trigger() {
      this.detonate();
   }

   /**
    * One-shot blast sequence: chain deployables, hurt vehicles, run the shockwave, play or send
    * effects, then break or open blocks, and finally call m_146870_.
    */
   public void detonate() {
      // The flag is set before any work, so a second call, including one made while this method
      // runs through a chained deployable, returns at once.
      if (!this.exploded) {
         this.exploded = true;
         if (this.shouldExplode) {
            if (this.canExplode()) {
               // Deployables whose boxes meet this projectile's box grown by 2 on each axis are
               // detonated too.
               List<Entity> deployedEntities = this.f_19853_.m_6249_(this, this.m_20191_().m_82377_(2.0, 2.0, 2.0), (entity) -> entity instanceof DeployableEntity);

               for(Entity deployedEntity : deployedEntities) {
                  ((DeployableEntity)deployedEntity).detonate();
               }
            }

            this.damageNearby();
            BlockPos blockPos = this.m_20183_();
            Vec3 pos = Vec3.m_82512_(blockPos);
            this.createExplosion(this.thrower, pos.f_82479_, pos.f_82480_, pos.f_82481_, this.getExplosionRadius());
            // Only two types come from here: ARTILLERY_EXPLOSION for ArtilleryProjectile
            // subclasses and GENERIC for everything else; the synced string type is not consulted.
            ExplosionType explosionType = this instanceof ArtilleryProjectile ? ExplosionType.ARTILLERY_EXPLOSION : ExplosionType.GENERIC;
            int i = this.m_19879_();
            // Effects play directly only when m_19879_() is negative; otherwise clients get them
            // from the message below.
            if (i < 0) {
               playExplosionEffects(explosionType, pos, this.isIncendiary(), this.getDamage(), this.getSpread());
            }

            for(Player player : this.f_19853_.m_6907_()) {
               SpawnPointMessage message = new SpawnPointMessage(explosionType, pos, this.isIncendiary(), this.getDamage(), this.getSpread());
               // A message is built for every player in the level, but only ServerPlayer instances
               // receive it.
               if (player instanceof ServerPlayer serverPlayer) {
                  NetworkHandler.sendToPlayer(message, serverPlayer);
               }
            }

            // With the default range of 4, offsets run from -4 to 3, covering 8 x 8 x 8 = 512
            // positions around the block position.
            int range = this.getBlockRange();

            for(int x = -range; x < range; ++x) {
               for(int y = -range; y < range; ++y) {
                  for(int z = -range; z < range; ++z) {
                     BlockPos pos2 = new BlockPos(blockPos.m_123341_() + x, blockPos.m_123342_() + y, blockPos.m_123343_() + z);
                     BlockState state = this.f_19853_.m_8055_(pos2);
                     // With no session for the thrower, or a session that disallows block damage,
                     // glass and explodable blocks are left intact.
                     GameSession session = GameManager.getInstance().getGameForPlayer(this.thrower);
                     Block block = state.m_60734_();
                     if (session != null && session.allowsBlockDamage()) {
                        if (block instanceof GlassBlock) {
                           this.f_19853_.m_46961_(pos2, false);
                        }

                        if (block instanceof ExplodableBlock explodableBlock) {
                           this.f_19853_.m_46961_(pos2, false);
                           explodableBlock.onExplode(this.f_19853_, pos2, state, this.m_20318_(1.0F));
                        }
                     }

                     // Doors are handled whatever the session says; those matching Blocks.f_50166_
                     // or having DoorBlock.f_52727_ already true are skipped, and the rest get
                     // m_153165_ with true, a block update and a sound at pitch 0.75.
                     if (block instanceof DoorBlock door) {
                        if (!block.equals(Blocks.f_50166_) && !state.m_61143_(DoorBlock.f_52727_)) {
                           door.m_153165_(null, this.f_19853_, state, pos2, true);
                           this.f_19853_.m_7260_(pos2, state, state, 1);
                           this.f_19853_.m_7785_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_(), SoundEvents.f_12601_, SoundSource.BLOCKS, 1.0F, 0.75F, false);
                        }
                     }
                  }
               }
            }
         }

         this.m_146870_();
      }
   }

   private boolean canExplode() {
      return true;
   }

   /**
    * Final so subclasses cannot change the flag check that detonate and the saved state rely on.
    */
   public final boolean hasExploded() {
      return this.exploded;
   }

   /**
    * Without a player no shockwave is made, so a projectile whose thrower is null gets no
    * explosion here. The three calls run in order on a ShockwaveExplosion with
    * BlockInteraction.NONE and the weapon stack.
    */
   protected void createExplosion(Player player, double x, double y, double z, float radius) {
      if (player != null) {
         ShockwaveExplosion grenadeExplosion = new ShockwaveExplosion(player.f_19853_, player, x, y, z, radius, false, Explosion.BlockInteraction.NONE, this.weaponStack);
         grenadeExplosion.m_46061_();
         grenadeExplosion.m_46075_(true);
         grenadeExplosion.m_46080_();
      }

   }

   /**
    * Applies the full power to every VehicleEntity in range, with the thrower as the source and no
    * falloff by distance; a power of zero skips the search.
    */
   protected void damageNearby() {
      float power = this.getPower();
      if (power != 0.0F) {
         Vec3 position = this.m_20318_(1.0F);
         double posX = position.f_82479_;
         double posY = position.f_82480_;
         double posZ = position.f_82481_;
         float radius = 4.0F;
         // The box extends radius + 1 = 5 blocks each way and is floored; posX 10.3 gives x bounds
         // 5 to 15.
         int vecXLow = Mth.m_14107_(posX - (double)radius - (double)1.0F);
         int vecXHigh = Mth.m_14107_(posX + (double)radius + (double)1.0F);
         int vecYLow = Mth.m_14107_(posY - (double)radius - (double)1.0F);
         int vecYHigh = Mth.m_14107_(posY + (double)radius + (double)1.0F);
         int vecZLow = Mth.m_14107_(posZ - (double)radius - (double)1.0F);
         int vecZHigh = Mth.m_14107_(posZ + (double)radius + (double)1.0F);
         AABB areaBB = new AABB((double)vecXLow, (double)vecYLow, (double)vecZLow, (double)vecXHigh, (double)vecYHigh, (double)vecZHigh);
         List<Entity> entities = this.f_19853_.m_45933_(this, areaBB);

         for(Entity entity : entities) {
            // Other entities in the box are found but left untouched here.
            if (entity instanceof VehicleEntity vehicleEntity) {
               vehicleEntity.applyDamage(this.thrower, power);
            }
         }

      }
   }

   public abstract float getPower();

   @Override
   public void m_7380_(@Nonnull CompoundTag compound) {
      super.m_7380_(compound);
      // Only the exploded flag is added to the saved tag; shouldExplode and the synced type string
      // are not.
      compound.m_128379_("exploded", this.exploded);
   }

   @Override
   public void m_7378_(@Nonnull CompoundTag compound) {
      super.m_7378_(compound);
      // A missing key reads as false, so older saves load as not yet exploded.
      this.exploded = compound.m_128471_("exploded");
   }

   /**
    * Half-width of the block cube scanned in detonate.
    */
   protected int getBlockRange() {
      return 4;
   }

   /**
    * Radius passed to the shockwave explosion in createExplosion.
    */
   protected float getExplosionRadius() {
      return 5.5F;
   }

   static {
      // Binds the accessor to this class with the serializer for the String type the field
      // declares.
      STRING_DATA = SynchedEntityData.m_135353_(ExplosiveProjectile.class, EntityDataSerializers.f_135030_);
   }
}
