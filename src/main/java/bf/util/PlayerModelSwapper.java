/*
 * Replaces the player renderer map inside Minecraft's EntityRenderDispatcher with two
 * PlayerModelRenderer instances keyed by default and slim. The first call with a non-null player
 * builds a renderer Context and writes the new map by reflection. Later calls stop early once the
 * dispatcher already returns a PlayerModelRenderer for that player.
 */
package bf.util;

import com.google.common.collect.ImmutableMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bf.render.PlayerModelRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class PlayerModelSwapper {

    private static final String DEFAULT_MODEL = "default";
    private static final String SLIM_MODEL = "slim";

    public static void swapPlayerRenderers(@NotNull Minecraft minecraft, @Nullable AbstractClientPlayer player, @NotNull ItemInHandRenderer itemInHandRenderer) {
        if (player == null) return;
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        // This check makes repeat calls return at once instead of rebuilding and rewriting the
        // map.
        if (dispatcher.m_114382_(player) instanceof PlayerModelRenderer) return;
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(dispatcher,
                minecraft.m_91291_(), minecraft.m_91289_(), itemInHandRenderer, minecraft.m_91098_(), minecraft.m_167973_(), minecraft.f_91062_);

        ImmutableMap.Builder<String, EntityRenderer<? extends Player>> builder = ImmutableMap.builder();
        builder.put(DEFAULT_MODEL, new PlayerModelRenderer(context, false));
        // Keys must stay distinct, because ImmutableMap's build throws on duplicate keys.
        builder.put(SLIM_MODEL, new PlayerModelRenderer(context, true));

        ObfuscationReflectionHelper.setPrivateValue(EntityRenderDispatcher.class, dispatcher, builder.build(), "f_114363_"); //playerRenderers
    }
}
