package bf.npc;

import app.projectile.MatchMob;

import com.cyvovia.soldafen.SoldaFen;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * A hostile gunner of a match (the infected soldiers players fight in some modes); killing one
 * counts as a gunner kill. Its look is a texture of the infected set, by folder and name (synced,
 * saved under "textureDirectory" and "textureName"); the glowing eyes are the same image with
 * "_bright" added.
 */
public class Gunner extends MatchMob {
    private static final EntityDataAccessor<String> TEXTURE_DIRECTORY = SynchedEntityData.m_135353_(Gunner.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> TEXTURE_NAME = SynchedEntityData.m_135353_(Gunner.class, EntityDataSerializers.f_135030_);

    public Gunner(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE_DIRECTORY, "soldier");
        this.f_19804_.m_135372_(TEXTURE_NAME, "gunner_0");
    }

    public String getTextureDirectory() {
        return this.f_19804_.m_135370_(TEXTURE_DIRECTORY);
    }

    public String getTextureName() {
        return this.f_19804_.m_135370_(TEXTURE_NAME);
    }

    public void setTexture(String directory, String name) {
        this.f_19804_.m_135381_(TEXTURE_DIRECTORY, directory);
        this.f_19804_.m_135381_(TEXTURE_NAME, name);
    }

    /**
     * E.g. folder "soldier" and name "gunner_0" give ".../infected/soldier/gunner_0.png".
     */
    @Nonnull
    public ResourceLocation getSkinTexture() {
        return SoldaFen.resourceLocation("textures/models/entities/infected/" + this.getTextureDirectory() + "/" + this.getTextureName() + ".png");
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128359_("textureDirectory", this.getTextureDirectory());
        nbt.m_128359_("textureName", this.getTextureName());
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag nbt) {
        super.m_7378_(nbt);
        if (nbt.m_128441_("textureName")) {
            this.setTexture(nbt.m_128461_("textureDirectory"), nbt.m_128461_("textureName"));
        }
    }
}
