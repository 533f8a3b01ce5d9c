// Stand-in for Minecraft's post-processing chain: the shader file it was loaded from (nothing is drawn).
package net.minecraft.client.renderer;

public class PostChain {
    private final String name;

    public PostChain(String name) {
        this.name = name;
    }

    /** getName */
    public String m_110022_() {
        return name;
    }

    private final java.util.Map<String, com.mojang.blaze3d.pipeline.RenderTarget> targets = new java.util.LinkedHashMap<>();
    private int processed;

    /**
     * Loads the chain's file (a JSON of "targets" and "passes") from the mod resources on the
     * class path; each named target gets a render target of the screen's size. A missing file
     * throws IOException, a malformed one JsonSyntaxException, as in the game.
     */
    public PostChain(net.minecraft.client.renderer.texture.TextureManager textures, net.minecraft.server.packs.resources.ResourceManager resources,
                     com.mojang.blaze3d.pipeline.RenderTarget screenTarget, net.minecraft.resources.ResourceLocation location) throws java.io.IOException {
        this.name = location.toString();
        String path = "/assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (java.io.InputStream in = PostChain.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(path);
            }
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            if (json.has("targets")) {
                for (com.google.gson.JsonElement target : json.getAsJsonArray("targets")) {
                    String targetName = target.isJsonObject() ? target.getAsJsonObject().get("name").getAsString() : target.getAsString();
                    targets.put(targetName, new com.mojang.blaze3d.pipeline.RenderTarget(screenTarget.f_83915_, screenTarget.f_83916_));
                }
            }
        } catch (IllegalStateException | NullPointerException e) {
            throw new com.google.gson.JsonSyntaxException(e);
        }
    }

    /** resize: every target takes the new size. */
    public void m_110025_(int width, int height) {
        for (com.mojang.blaze3d.pipeline.RenderTarget target : targets.values()) {
            target.f_83915_ = width;
            target.f_83916_ = height;
        }
    }

    /** process: runs the passes (counted; nothing is drawn). */
    public void m_110023_(float partialTick) {
        processed++;
    }

    /** getTempTarget: the target of that name, or null. */
    public com.mojang.blaze3d.pipeline.RenderTarget m_110036_(String targetName) {
        return targets.get(targetName);
    }

    /** close: releases the targets. */
    public void close() {
        targets.clear();
    }
}
