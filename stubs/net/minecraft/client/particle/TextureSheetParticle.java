// Stand-in for Minecraft's texture-sheet particle: a single-quad particle drawn with a sprite of its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** setSprite */
    protected void m_108337_(TextureAtlasSprite sprite) {
        this.f_108321_ = sprite;
    }

    /** pickSprite: a random sprite of the set */
    protected void m_108335_(SpriteSet sprites) {
        this.m_108337_(sprites.m_213979_(f_107223_));
    }

    @Override
    protected float m_5970_() {
        return f_108321_.m_118409_();
    }

    @Override
    protected float m_5952_() {
        return f_108321_.m_118410_();
    }

    @Override
    protected float m_5951_() {
        return f_108321_.m_118411_();
    }

    @Override
    protected float m_5950_() {
        return f_108321_.m_118412_();
    }
}
