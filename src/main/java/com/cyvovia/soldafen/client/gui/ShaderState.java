package com.cyvovia.soldafen.client.gui;

import client.config.ClientConfig;
import com.cyvovia.soldafen.SoldaFen;
import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;

/**
 * Manages the state and execution of shaders in-game.
 *
 * <p>This class handles the creation, rendering, and resource management for dynamic shader effects,
 * specifically designed for blurring effects in the user interface or game environment.</p>
 *
 * <p>Key responsibilities include:</p>
 * <ul>
 *   <li>Initializing and managing blur shader resources</li>
 *   <li>Handling rendering with configurable blur parameters</li>
 *   <li>Tracking window resize events</li>
 * </ul>
 *
 * <p>Usage example:</p>
 * <pre>
 * ShaderState shader = new ShaderState("blur", ShaderType.INTERFACE);
 * shader.onRender(poseStack, x, y, width, height, partialTicks, 1.0f);
 * </pre>
 */
public class ShaderState implements AutoCloseable {
    private final Minecraft minecraft;
    private final GuiDraw.ShaderType type;
    private final ResourceLocation blurShader;

    private PostChain postChain;
    /**
     * Both start at 0, so the first tick always sees a size change and resizes an existing chain.
     */
    private float lastWidth, lastHeight;

    /**
     * Constructs a new ShaderState with the specified blur shader resource.
     *
     * @param shader the name of the shader file to be used for blurring
     * @param type   the type of shader to be applied (e.g., INTERFACE)
     */
    public ShaderState(String shader, GuiDraw.ShaderType type) {
        // The chain is built right away; if that fails, postChain stays null and onRender tries
        // again.
        this.minecraft = Minecraft.m_91087_();
        this.blurShader = SoldaFen.resourceLocation("shaders/post/" + shader + ".json");
        this.type = type;

        this.createBlurChain();
    }

    /**
     * Attempts to create a blur chain from the specified shader resource.
     *
     * @return true if the blur chain was successfully created, false otherwise
     */
    private boolean createBlurChain() {
        // Skip if blur chain already exists
        if (this.postChain != null)
            return true;

        // Both failure paths leave postChain null, so a missing or malformed file is loaded and
        // logged again on every onRender call until it succeeds.
        try {
            final Window window = this.minecraft.m_91268_();

            // Create new blur chain
            this.postChain = new PostChain(
                    this.minecraft.m_91097_(),
                    this.minecraft.m_91098_(),
                    this.minecraft.m_91385_(),
                    this.blurShader);

            // Resize blur chain to match window size
            this.postChain.m_110025_(window.m_85441_(), window.m_85442_());
            // A new chain is sized to the window here, so no resize is lost while it was null.
            return true;
        } catch (IOException e) {
            SoldaFen.logError("Failed to load shader '%s' (%s)",
                    this.blurShader, e.getMessage());

            // Skip until we need to attempt to create again
            this.postChain = null;
            return false;
        } catch (JsonSyntaxException e) {
            SoldaFen.logError("Failed to parse shader '%s' (%s)",
                    this.blurShader, e.getMessage());

            // Skip until we need to attempt to create again
            this.postChain = null;
            return false;
        }
    }

    /**
     * Updates the shader state and handles window resizing.
     *
     * <p>This method is intended to be called on each tick and checks if the render target
     * dimensions have changed, then resizes the shader chain accordingly.</p>
     */
    public void tick() {
        // Sizes are compared with the last values seen; the chain is only resized when one of them
        // differs.
        final RenderTarget renderTarget = this.minecraft.m_91385_();
        final int w = renderTarget.f_83915_;
        final int h = renderTarget.f_83916_;

        // Handle window resize if necessary
        if (w != this.lastWidth || h != this.lastHeight) {
            // The new size is recorded even with no chain; a chain created later is sized when it
            // is built.
            if (this.postChain != null) {
                final Window window = this.minecraft.m_91268_();
                this.postChain.m_110025_(window.m_85441_(), window.m_85442_());
            }

            this.lastWidth = w;
            this.lastHeight = h;
        }
    }

    /**
     * Renders the shader effect on the current graphical context.
     *
     * <p>Applies the blur effect using the configured shader, transforming the graphics
     * based on the provided rendering parameters.</p>
     *
     * @param poseStack    the current transformation matrix
     * @param x            the x-coordinate of the rendering area
     * @param y            the y-coordinate of the rendering area
     * @param width        the width of the rendering area
     * @param height       the height of the rendering area
     * @param partialTicks the interpolation factor for animation
     * @param alpha        the alpha (transparency) of the rendering
     */
    public void onRender(PoseStack poseStack, float x, float y, float width, float height, float partialTicks, float alpha) {
        // Skip if setting is not enabled.
        if (this.type == GuiDraw.ShaderType.INTERFACE && !ClientConfig.interfaceShaders.isEnabled())
            return;

        // Skip if the chain doesn't exist.
        if (this.postChain == null && !this.createBlurChain())
            return;

        // Render blur chain
        this.postChain.m_110023_(partialTicks);

        // Bind the main render target for writing again
        this.minecraft.m_91385_().m_83947_(false);
        // Set after the chain's passes have run, so the draw below does not start from the state
        // those passes left.
        RenderSystem.m_157427_(GameRenderer::m_172817_);

        // Draw blur texture
        GuiDraw.drawBlur(poseStack, x, y, this.postChain.m_110036_("output").m_83975_(), width, height, alpha);
    }

    /**
     * Closes the shader post-processing chain and releases any associated resources.
     * This method is part of the {@link AutoCloseable} interface and ensures proper cleanup
     * of the shader resources when they are no longer needed.
     */
    @Override
    public void close() {
        // Release resources if the blur chain exists
        if (this.postChain != null) {
            // Only a created chain holds resources; after a failed load there is nothing to
            // release.
            this.postChain.close();
        }
    }
}
