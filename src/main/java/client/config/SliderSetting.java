/*
 * A setting whose value is a fraction, shown as a percentage with a white bar under the row.
 * Clicks step it through quarters or reset it, and it is stored as a string. Tick eases a separate
 * display value toward it so the bar slides instead of jumping, and render blends that display
 * value by partial tick.
 */
package client.config;

import app.util.Interpolation;
import com.cyvovia.bflib.fds.tag.FDSBase;
import com.cyvovia.bflib.fds.tag.FDSString;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class SliderSetting extends Setting {
    private final float defaultValue2;
    private float value;
    private float displayValue;
    private float previousDisplayValue = 0.0F;

    SliderSetting(String name, String key, float defaultValue2, SettingGroup group) {
        super(name, key, false, group);
        this.defaultValue2 = defaultValue2;
        this.value = defaultValue2;
    }

    @Override
    public void click(Minecraft mc, Screen screen, int index) {
        if (index == 0) {
            // Index 0 steps 1, 0.75, 0.5, 0.25 and back to 1; a stored value off that cycle, such
            // as 0.6, jumps to 1.
            this.value = Setting.cycleFraction(this.value);
        } else if (index == 1) {
            this.value = this.defaultValue2;
        }

        ClientConfig.dirty = true;
        this.animationProgress = 1.0F;
    }

    @Override
    public void load(FDSTagCompound config) {
        String key = this.getKey();
        if (config.hasTag(key)) {
            FDSBase base = config.get(key);
            if (base instanceof FDSString string) {
                // Float.parseFloat throws NumberFormatException on text that is not a number, and
                // that propagates out of load.
                this.value = Float.parseFloat(string.value);
            }
        }
    }

    @Override
    public void save(FDSTagCompound config) {
        config.setString(this.getKey(), String.valueOf(this.value));
    }

    @Override
    public void render(Minecraft mc, PoseStack poseStack, float x, float y, float width, float height, float mouseX, float mouseY) {
        // Bar length is the horizontal size passed as height times the displayed fraction, so 200
        // × 0.5 gives 100.
        float w = height * Interpolation.lerp(this.displayValue, this.previousDisplayValue, Minecraft.m_91087_().m_91296_());
        GuiDraw.fillHighlightedRect(poseStack, x, y, height, width, -12303292, Interpolation.lerp(this.animationProgress, this.previousAnimationProgress, Minecraft.m_91087_().m_91296_()));
        GuiDraw.fillRect(poseStack, x, y + width - 1.0F, height, 1.0F, -12303292);
        GuiDraw.fillRect(poseStack, x, y + width - 1.0F, w, 1.0F, -1);
        // Truncates to a whole percent: 0.75 gives "75%".
        String text = (int)(100.0F * this.value) + "%";
        GuiDraw.drawCenteredText(Minecraft.m_91087_(), poseStack, Component.m_237113_(text).m_130940_(ChatFormatting.BOLD).m_130940_(ChatFormatting.GRAY), mouseX, mouseY - 4.0F);
    }

    @Override
    public ChatFormatting getTextColor() {
        return ChatFormatting.GRAY;
    }

    public float getValue2() {
        return this.value;
    }

    @Override
    public void tick() {
        super.tick();
        this.previousDisplayValue = this.displayValue;
        // Moves halfway to the target each tick, so going from 0 toward 0.75 it shows 0.375, then
        // 0.5625.
        this.displayValue = (float)Mth.m_14139_(0.5, this.displayValue, this.value);
    }
}
