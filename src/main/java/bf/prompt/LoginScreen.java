/*
 * Shows a connecting screen with a logo, status text and a retry progress bar over a shaded
 * background, plus a proceed button that opens LobbyScreen. Clicking the button sets a static
 * flag, so hasProceeded reports true from every instance afterwards, and nothing here resets it.
 * m_6305_ draws the background first and the widgets last through super, so the button sits on
 * top.
 */
package bf.prompt;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientCloudManager;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import app.popup.ActionButton;
import bf.menu.LobbyScreen;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;

public class LoginScreen extends Screen {
    /**
     * Static, so every instance shares it and it stays set once any proceed button is clicked.
     */
    private static boolean proceedClicked = false;
    private ActionButton proceedButton = null;

    public LoginScreen() {
        super(Component.m_237115_("bf.menu.login.message.connecting"));
    }

    public static boolean hasProceeded() {
        return proceedClicked;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        // Until m_7856_ has created the button there is nothing to update.
        if (this.proceedButton == null) return;

        if (ClientManager.getInstance().getCloudManager().isConnected()) {
            proceedButton.f_93623_ = true;
            proceedButton.f_93624_ = true;
        } else {
            proceedButton.f_93623_ = true;
            proceedButton.f_93624_ = true;
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        final int x = this.f_96543_ / 2;
        final int y = this.f_96544_/ 2;
        final int btnW = 180;
        this.m_142416_(this.proceedButton = new ActionButton(x - btnW/2, y + 40, btnW, 15, Component.m_237115_("bf.menu.login.button.proceed"), btn -> {
            proceedClicked = true;
            this.f_96541_.m_91152_(new LobbyScreen());
        }));
    }

    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        final ClientCloudManager manager = ClientManager.getInstance().getCloudManager();

        final int cW = this.f_96543_ / 2;
        final int cH = this.f_96544_ / 2;

        this.m_7333_(poseStack);

        final int w = 936;
        final int h = 156;
        final float scale = 0.2F;

        // 936×156 at 0.2 gives 187.2×31.2; the status line sits right under the logo at cH + 31.2,
        // and the half-size offline note sits 15 pixels below that.
        final float scaledWidth = w * scale;
        final float scaledHeight = h * scale;

        poseStack.m_85836_();
        // Everything up to the matching pop is drawn 45 pixels higher, including the progress bar.
        poseStack.m_85837_(0.0, -45.0, 0.0);
        GuiDraw.drawCenteredTexture(poseStack, cW, cH, SoldaFen.resourceLocation("textures/gui/logo/soldafen.png"), scaledWidth, scaledHeight);

        GuiDraw.drawCenteredString(this.f_96541_, poseStack, Component.m_237115_("bf.menu.login.message.connecting")
            .m_130946_(GuiDraw.getLoadingSuffix()), cW, (cH + scaledHeight));

        GuiDraw.drawCenteredStringScaled(this.f_96541_, poseStack, Component.m_237115_("bf.menu.login.message.offline"), cW, cH + scaledHeight + 15.0F, 0.5F);

        final int tW = 150;
        final int tH = 4;
        final int tX = cW - tW / 2;
        final int tY = cH + 65;
        // Retry ticks are measured against 600: at 150 ticks progress is 0.25, so the filled part
        // is 150 × 0.75 = 112.5 pixels wide, and it shrinks as the ticks grow.
        final float progress = manager.getConnectionHandler().getRetryTicks() / 600.0F;
        // Ranges from 0 to 2, so the white pulse over the bar reaches at most half opacity.
        final float spl = 1.0F + (float) Math.sin(GuiDraw.getTicks() / 20.0F);

        // A one-pixel shade border around the 150×4 track.
        GuiDraw.fillRect(poseStack, tX - 1, tY - 1, (tW + 2), (tH + 2), GuiDraw.getShadeColor());
        GuiDraw.drawRect(poseStack, tX, tY, tW, tH, 0xFF444444, 1.0F);
        GuiDraw.drawRect(poseStack, tX, tY, tW, tH, 0xFFFFFFFF, Math.max(spl / 4, 0.0F));
        GuiDraw.drawRect(poseStack, tX, tY, tW * (1.0F - progress), tH, -171, 1.0F);

        poseStack.m_85849_();

        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7333_(@Nonnull PoseStack poseStack) {
        final int cW = this.f_96543_/ 2;
        final int cH = this.f_96544_ / 2;

        GuiDraw.fillRect(poseStack, 0.0F, 0.0F, this.f_96543_, this.f_96544_, 0xFF000000);

        final ResourceLocation backgroundTexture = SoldaFen.resourceLocation("textures/gui/background/background2.png");

        GuiDraw.drawScaledTexture(poseStack, cW, cH, backgroundTexture, this.f_96543_, this.f_96544_, 1.5F);

        final ResourceLocation verticalShadowTexture = SoldaFen.resourceLocation("textures/gui/shadoweffect_top.png");

        GuiDraw.drawTexture(poseStack, 0.0F, 0.0F, verticalShadowTexture, this.f_96543_, this.f_96544_);

        final ResourceLocation horizontalShadowTexture = SoldaFen.resourceLocation("textures/gui/cornershadow.png");

        GuiDraw.drawTexture(poseStack, 0.0F, 0.0F, horizontalShadowTexture, this.f_96543_, this.f_96544_);
    }
}
