/*
 * Draws one vote choice as a tile: a dim background, a yellow outline when hovered, the map
 * picture clipped to the tile and enlarged by hover progress, a bottom banner with title, map name
 * and voter count, a row of voter heads, and two faction flags when a MapDefinition matches the
 * id. Hover progress lives in a static map keyed by map name, so every button and the screen's
 * backdrop read the same value. A click while hovered plays a press sound and sends a
 * VelteVelPacket with the map name and title to the server.
 */
package veltevel;

import app.popup.WidgetContainer;
import app.maps.MapDefinition;
import bf.vote.VelteVelOption;
import bf.network.VelteVelPacket;
import bf.network.NetworkHandler;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class VelteVelButton extends WidgetContainer {
    // Hover progress per map name, shared between buttons
    private static final Object2FloatMap<String> scoreCache = new Object2FloatOpenHashMap<>();

    private final VelteVelOption mapInfo;

    /**
     * x and y go to WidgetContainer unchanged; VelteVelScreen overwrites left after construction
     * to lay the row out.
     */
    public VelteVelButton(int x, int y, int width, int height, Screen parent, VelteVelOption mapInfo) {
        super(x, y, width, height, parent);

        this.mapInfo = mapInfo;
    }

    @Override
    public void onClose(Minecraft mc) {
        super.onClose(mc);
    }

    @Override
    public void render(Minecraft mc, PoseStack ms, int mouseX, int mouseY, float partialTick) {
        super.render(mc, ms, mouseX, mouseY, partialTick);

        ObjectList<UUID> players = this.mapInfo.getPlayerIds();
        String mapName = this.getMapName();

        int halfWidth = this.width / 2;
        int halfHeight = this.height / 2;

        // Получаем или обновляем прогресс наведения
        if (!scoreCache.containsKey(mapName)) {
            // Seeds a missing name with 0 so getFloat below starts from a defined value on the
            // first frame.
            scoreCache.put(mapName, 0.0F);
        }

        // Progress is recomputed each render from its stored value, the factor 0.05 and a target
        // of 0.8 while hovered or 0 otherwise, then written back so the next frame continues from
        // it.
        float targetHoverProgress = this.hovered ? 0.8F : 0.0F;
        float currentHoverProgress = Mth.m_14179_(0.05F, scoreCache.getFloat(mapName), targetHoverProgress);

        scoreCache.put(mapName, currentHoverProgress);

        // Отрисовка заднего фона
        GuiDraw.drawRect(ms, (float) this.left, (float) this.top, (float) this.width, (float) this.height, 0xFF000000, 0.5F);

        // Рисуем рамку, если наведен
        if (this.hovered) {
            GuiDraw.drawRect(ms, (float) this.left - 1, (float) this.top - 1, (float) this.width + 2, (float) this.height + 2, 0xFFFFFF55, 1.0F);
        }

        // Поддержка обрезки изображения
        ScissorUtil.enableScissor(mc, this.left, this.top, this.width, this.height);
        // Scale is 1 + 0.3 times progress, so at 0.8 the picture is drawn 1.24 times the tile size
        // and the scissor set just above keeps the overflow inside the tile; a map named Harbor
        // loads textures/gui/maps/harbor.png.
        GuiDraw.drawScaledTexture(ms, this.left + halfWidth, this.top + halfHeight, SoldaFen.resourceLocation("textures/gui/maps/" + mapName.toLowerCase(Locale.ROOT) + ".png"), this.width, this.height, 1.0F + 0.3F * currentHoverProgress);
        ScissorUtil.disableScissor();

        // Рисуем фон для заголовка
        int bannerHeight = 12;
        // The banner fills the bottom 12 pixels: with top 40 and height 60 it starts at y 88.
        int bannerY = this.top + (this.height - bannerHeight);
        GuiDraw.fillRect(ms, (float) this.left, (float) bannerY, (float) this.width, (float) bannerHeight, 0xFF000000, 0.5F);

        Style s = this.hovered ? Style.f_131099_.m_178520_(0xFFFFFF55) : Style.f_131099_.m_131140_(ChatFormatting.WHITE);
        MutableComponent creditsComponent = Component.m_237113_(" " + mapName).m_130948_(s);
        // Upper-case gray title, then a space and the map name, yellow when hovered and white
        // otherwise.
        MutableComponent componentX = Component.m_237113_(this.getMapTitle().toUpperCase(Locale.ROOT))
                .m_130940_(ChatFormatting.GRAY)
                .m_7220_(creditsComponent);
        GuiDraw.drawText(mc, ms, componentX, (double)(this.left + 2), (double) ((float)bannerY + 2.5F), this.hovered ? 0xFFFFFF55 : 0xFFFFFFFF);

        // Информация справа
        String text = String.valueOf(players.size());
        // Right-aligns the voter count: x is the tile's right edge minus the text width from
        // m_92895_ minus 1.
        GuiDraw.drawText(mc, ms, Component.m_237113_(text), (double)(this.left + this.width - mc.f_91062_.m_92895_(text) - 1), (double) ((float)bannerY + 2.5F), this.hovered ? 0xFFFFFF55 : 0xFFFFFFFF);

        int headSize = 12;

        // Рисуем аватары игроков
        int s1 = players.size();
        for (int i = 0; i < s1; i++) {
            // Heads are 12 wide but only 4 pixels apart and odd indexes sit 2 pixels lower, so
            // they overlap in a zigzag: index 3 lands at left+15, top+5.
            int x = this.left + 3 + 4 * i;
            int y = this.top + 3 + (i % 2 == 1 ? 2 : 0);

            GuiDraw.fillRect(ms, (float) (x - 1), (float) (y - 1), (float) (headSize + 2), (float) (headSize + 2), 0, 0.5F);
            GuiDraw.drawPlayerHead(mc, ms, players.get(i), x, y, headSize);
        }

        // Дополнительные флаги
        MapDefinition mapDef = MapDefinition.fromName(this.mapInfo.getGameId());
        // fromName can return null for an id it does not know; then no flags are drawn.
        if (mapDef != null) {
            int flagHeight = 10;
            ResourceLocation tex1 = SoldaFen.resourceLocation("textures/misc/flag_" + mapDef.getSkyEnvironment().faction.getId() + ".png");
            ResourceLocation tex2 = SoldaFen.resourceLocation("textures/misc/flag_" + mapDef.getGroundEnvironment().faction.getId() + ".png");
            // The sky faction's flag takes the top-right corner and the ground faction's sits 12
            // pixels to its left.
            GuiDraw.drawTexture(ms, this.left + this.width - flagHeight - 2, this.top + 2, tex1, flagHeight, flagHeight);
            GuiDraw.drawTexture(ms, this.left + this.width - flagHeight * 2 - 4, this.top + 2, tex2, flagHeight, flagHeight);
        }
    }

    @Override
    public boolean mouseClicked(Minecraft mc, double mouseX, double mouseY, int button) {
        // Uses the hovered flag rather than mouseX and mouseY; returning true reports the click as
        // handled, false lets other widgets try it.
        if (this.hovered) {
            mc.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_BUTTON_PRESS.get(), 1.0F));
            NetworkHandler.sendToServer(new VelteVelPacket(this.getMapName(), this.getMapTitle()));
            return true;
        }
        return false;
    }

    public float getHoverProgress() {
        // Gives 0 for a name that has never been rendered.
        return scoreCache.getOrDefault(getMapName(), 0.0F);
    }

    public String getMapName() {
        return this.mapInfo.getGameId();
    }

    public String getMapTitle() {
        return this.mapInfo.getGameMode();
    }
}
