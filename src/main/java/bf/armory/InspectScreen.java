/*
 * Shows one armory item up close. The constructor plays the opening sounds and sets a cooldown of
 * 60 in the PlayerDataCache entry. Each m_86600_ call animates the preview player and feeds the
 * change in the static targetX and targetZ into a gun's swing, using lastX and lastZ from the
 * previous call as the reference. m_6305_ draws the backdrop, the item's own inspect rendering and
 * its coloured name. The back button returns to a fresh ArmoryScreen.
 */
package bf.armory;

import bf.button.IconButton;
import app.client.DummyPlayer;
import bf.font.Fonts;
import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;
import bf.prompt.BaseScreen;
import app.item.GunItem;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class InspectScreen extends BaseScreen {
    
    public static final ResourceLocation PANORAMA_TEXTURE = SoldaFen.resourceLocation("textures/gui/background/panorama/armory/panorama");
    public static float targetX = 0.0F;
    public static float targetZ = 0.0F;
    private final ArmoryContext inspected;
    public float lastX = 0.0F;
    public float lastZ = 0.0F;
    
    public InspectScreen(ArmoryContext context) {
        super(Component.m_237115_("bf.screen.armory.inspect"));
        this.inspected = context;
        PlayerDataCache.getPlayerData(this.f_96541_).cooldown = 60;
        SoundManager soundManager = this.f_96541_.m_91106_();
        ItemStack stack = this.inspected.getItemStack();
        // The gun's own inspect sound is only tried for a non-empty stack holding a GunItem; the
        // generic inspect sound plays in every case, and the LoadoutItem sound plays whenever it
        // is not null.
        if (!stack.m_41619_()) {
            if (stack.m_41720_() instanceof GunItem gunItem) {
                
                SoundEvent start = gunItem.getInspectSound();
                if (start != null) {
                    soundManager.m_120367_(SimpleSoundInstance.m_119755_(start, 1.0F, 1.0F));
                }
            }
        }
        
        soundManager.m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_INVENTORY_INSPECT_ITEM.get(), 1.0F));
        
        SoundEvent event = this.inspected.getItem().getSound();
        if (event != null) {
            soundManager.m_120367_(SimpleSoundInstance.m_119752_(event, 1.0F));
        }
    }
    
    @Override
    public void m_86600_() {
        super.m_86600_();
        
        DummyPlayer dummyPlayer = GuiDraw.playerPreview.getPlayer();
        // With a 1% chance per call, flips the value read by m_6144_ through m_20260_.
        if (Math.random() < 0.01) {
            dummyPlayer.m_20260_(!dummyPlayer.m_6144_());
        }
        dummyPlayer.f_20924_ = 0.5F;
        
        // the gun swings with the rotation speed of the view and then settles back
        Vec3 delta = new Vec3(targetX - this.lastX, 0.0, targetZ - this.lastZ).m_82490_(10.0);
        if (this.getInspected().getItemStack().m_41720_() instanceof GunItem gunItem) {
            gunItem.swing += Mth.m_14154_((float) (delta.f_82479_ + delta.f_82481_)) * 0.001F;
            // prevSwing is set after the bump but before m_14179_ blends swing with 0 at 0.1, so
            // the two values differ by exactly that one step.
            gunItem.prevSwing = gunItem.swing;
            gunItem.swing = Mth.m_14179_(0.1F, gunItem.swing, 0.0F);
        }
        
        // Stored after the swing step so the next call measures only movement made since this one.
        this.lastX = targetX;
        this.lastZ = targetZ;
    }
    
    @Override
    public void addButtons() {
        super.addButtons();
        
        int imageSize = 20;
        // Opens a new ArmoryScreen rather than reusing an earlier one; because
        // ArmoryScreen.itemFilter is static, the filter selection carries over.
        Button.OnPress onPress = button -> this.f_96541_.m_91152_(new ArmoryScreen());
        
        this.m_142416_(new IconButton(5, 18, 20, 20, Component.m_237119_(), onPress).setIcon(backIcon).setIconSize(imageSize, imageSize).setIconOnly().setTooltip(Component.m_237115_("bf.menu.button.back")));
    }
    
    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        super.m_6305_(stack, mouseX, mouseY, partialTicks);
        
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        
        LoadoutItem loadoutItem = this.inspected.getItem();
        
        GuiDraw.drawCenteredTexture(stack, centerX, centerY, BACKDROP_TEXTURE, 200.0F, 200.0F);
        loadoutItem.renderInspect(this.f_96541_, stack, this.f_96543_, this.f_96544_, mouseX, mouseY, partialTicks);
        
        String text = this.inspected.getName();
        // For a name N with a detail D, the text is N followed by an italic formatting code and "
        // (D)", so only the suffix is italic; without a detail the suffix is empty.
        String textSuffix = ArmoryContext.hasDetail(this.inspected) ? ChatFormatting.ITALIC + " (" + ArmoryContext.getDetail(this.inspected) + ")" : "";
        Style style = Style.f_131099_;
        int color = loadoutItem.getRarity().getColor();
        
        MutableComponent finalText = Component.m_237113_(text + textSuffix).m_130948_(style.m_178520_(color)).m_130948_(Fonts.DEFAULT);
        
        GuiDraw.drawScaledCenteredText(this.f_96541_, stack, finalText, centerX, this.f_96544_ - 55, 1.5F);
    }
    
    public ArmoryContext getInspected() {
        return this.inspected;
    }
    
}
