/*
 * Holds one on-screen text message with a position, velocity, lifetime and drawing flags. tick
 * moves it by its velocity and counts its lifetime down. render draws it centred at a height taken
 * from the caller's y value, with optional caller offsets added only for the draw.
 */
package bf.game;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import com.cyvovia.soldafen.client.gui.GuiDraw;

/**
 * FloatingText is a text message with a position, velocity and lifetime.
 */
public final class FloatingText {

    //region Fields

    public          Component text;
    public          double    lifetime;
    public          double    scale         = 1;
    public          int       tick          = 0;
    public          double    posX          = 0.0D;
    public          double    posY          = 0.0D;
    public          double    velocityX     = 0.0D;
    public          double    velocityY     = 0.0D;
    public          float     opacity       = 1f;
    public          int       colorIndex    = 0;
    public          boolean   useOffsetX    = false;
    public          boolean   useOffsetY    = false;
    
    //endregion

    //region Constructor
    
    public FloatingText(Component text) {
        this.text = text;
        this.useOffsetX = true;
        // Lifetime counts calls to tick, so a new text lasts 120 ticks unless a caller changes it.
        this.lifetime = 20*6;
    }
    
    //endregion

    //region Tick
    
    public void tick() {
        this.posX += this.velocityX;
        this.posY += this.velocityY;

        // From a whole-number lifetime such as the default 120, the count stops at 0 and never
        // goes below it.
        if (this.lifetime > 0)
            this.lifetime--;
    }
    
    @OnlyIn(Dist.CLIENT)
    public void render(PoseStack stack, Minecraft mc, int x, int y, int xOff, int yOff) {
        // posY is recomputed from y on each render, so vertical velocity applied in tick does not
        // affect the drawn height. For example, y = 40 gives 40 / 4 + 15 = 25, and the text is
        // drawn at 30.
        this.posY = y / 4f + 15;
        
        // Offsets are added only around the draw call and then subtracted again, so the stored
        // position is unchanged after render.
        if (this.useOffsetX) this.posX += xOff;
        if (this.useOffsetY) this.posY += yOff;
        
        GuiDraw.drawCenteredText(mc, stack, this.text, this.posX, this.posY + 5D, 2.0F);
        
        if (this.useOffsetX) this.posX -= xOff;
        if (this.useOffsetY) this.posY -= yOff;
    }

    public double getLifetime() {
        return this.lifetime;
    }
    
    //endregion
}
