// Stand-in for Blaze3D's render state: keeps the scissor box, shader colour and textures, blend/depth flags and the model-view stack (nothing is drawn).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static int[] scissor;

    public static void m_69488_(int x, int y, int width, int height) {
        scissor = new int[]{x, y, width, height};
    }

    public static void m_69471_() {
        scissor = null;
    }

    /** The scissor box in window pixels, or null when scissoring is off. */
    public static int[] getScissor() {
        return scissor;
    }

    private static final float[] shaderColor = {1F, 1F, 1F, 1F};
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static final PoseStack modelViewStack = new PoseStack();
    private static boolean blend;
    private static boolean depthTest = true;
    private static boolean depthMask = true;
    private static float lineWidth = 1F;

    /** setShaderColor */
    public static void m_157429_(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    /** The textures bound since the host last cleared this (the ones a frame drew). */
    public static final java.util.Set<ResourceLocation> BOUND = new java.util.LinkedHashSet<>();

    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
        if (texture != null) BOUND.add(texture);
    }

    /** The texture bound to a unit, or null. */
    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTextures[unit];
    }

    /** enableBlend */
    public static void m_69478_() {
        blend = true;
    }

    /** disableBlend */
    public static void m_69461_() {
        blend = false;
    }

    /** enableDepthTest */
    public static void m_69482_() {
        depthTest = true;
    }

    /** disableDepthTest */
    public static void m_69465_() {
        depthTest = false;
    }

    /** depthMask */
    public static void m_69458_(boolean mask) {
        depthMask = mask;
    }

    public static boolean isDepthTestEnabled() {
        return depthTest;
    }

    /** lineWidth */
    public static void m_69832_(float width) {
        lineWidth = width;
    }

    public static float getLineWidth() {
        return lineWidth;
    }

    /** renderThreadTesselator */
    public static Tesselator m_69883_() {
        return Tesselator.m_85913_();
    }

    /** getModelViewStack */
    public static PoseStack m_157191_() {
        return modelViewStack;
    }

    private static int boundTexture;

    /** bindTexture */
    public static void m_69396_(int texture) {
        boundTexture = texture;
    }

    private static boolean cull = true;
    private static java.util.function.Supplier<net.minecraft.client.renderer.ShaderInstance> shader;

    /** disableCull */
    public static void m_69464_() {
        cull = false;
    }

    /** enableCull */
    public static void m_69481_() {
        cull = true;
    }

    /** setShader */
    public static void m_157427_(java.util.function.Supplier<net.minecraft.client.renderer.ShaderInstance> supplier) {
        shader = supplier;
    }
}
