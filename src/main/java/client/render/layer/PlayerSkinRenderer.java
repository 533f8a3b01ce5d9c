package client.render.layer;

import app.armory.ArmorItem2;
import bf.loadout.ArmoryContext;
import bf.backpack.BackpackModel;
import app.client.DummyPlayer;
import bf.game.GameManager;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.game.GameHud;
import bf.game.Team2;
import bf.armory.InspectScreen;
import bf.inventory.PlayerData;
import bf.point.Loadout;
import soldafen.loadout.GameScreen;
import soldafen.loadout.LoadoutSlot;
import app.maps.MapEnvironment;
import client.util.ModelHelper;
import app.model.player.ItemAwarePlayerModel;
import bf.skin.PlayerModelRenderer;
import bf.stat.StatKeys;

import com.cyvovia.bflib.cloud.common.player.PlayerRank;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class PlayerSkinRenderer extends AbstractPlayerLayer
{
    @Nonnull
    private static final Map<String, ResourceLocation> textureCache = new Object2ObjectOpenHashMap<>();
    @Nonnull
    public PlayerModel<AbstractClientPlayer> firstModel;
    @Nonnull
    public PlayerModel<AbstractClientPlayer> secondModel;
    @Nonnull
    public BackpackModel<AbstractClientPlayer> backpackLayer;
    @Nonnull
    public ItemAwarePlayerModel renderTypes;

    /**
     * Both player models are built from the same layer choice, so `slim` must match the parent
     * renderer's arm width.
     */
    public PlayerSkinRenderer(@Nonnull final EntityRendererProvider.Context context, @Nonnull final RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layerParent, @Nonnull final ItemAwarePlayerModel renderTypes, final boolean slim)
    {
        super(layerParent);
        this.firstModel = new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim);
        this.secondModel = new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim);
        this.backpackLayer = new BackpackModel<>(context.m_174023_(BfModelLayers.BACKPACK));
        this.renderTypes = renderTypes;
    }

    /**
     * The cache is static and shared by every instance; entries are only ever added, so each
     * distinct path is resolved once.
     */
    private ResourceLocation getTexture(@Nonnull final String path) {
        return textureCache.computeIfAbsent(path, SoldaFen::resourceLocation);
    }

    public void renderSkins(@Nonnull final PoseStack stack, @Nonnull final MultiBufferSource bufferSource, final int packedLight, @Nonnull final AbstractClientPlayer abstractClientPlayer, final float v, final float v1, final float v2, final float v3, final float v4, final float v5)
    {
        // Both branches below end with stack.m_85849_(), keeping this call paired on every path.
        stack.m_85836_();
        final com.cyvovia.soldafen.common.player.PlayerData status = PlayerDataCache.getPlayerData(abstractClientPlayer);
        // Dead or frozen players draw no skin layers, but a DummyPlayer always renders so preview
        // screens still show it.
        if ((!abstractClientPlayer.m_6084_() || status.isFrozen()) && !(abstractClientPlayer instanceof DummyPlayer))
        {
            stack.m_85849_();
        }
        else
        {
            final PlayerModel<AbstractClientPlayer> playerModel = m_117386_();
            playerModel.m_102872_(this.firstModel);
            playerModel.m_102872_(this.secondModel);
            this.firstModel.m_6839_(abstractClientPlayer, v, v1, v2);
            this.firstModel.m_6973_(abstractClientPlayer, v, v1, v3, v4, v5);
            this.secondModel.m_6839_(abstractClientPlayer, v, v1, v2);
            this.secondModel.m_6973_(abstractClientPlayer, v, v1, v3, v4, v5);
            // copyPose runs after each model's own setup calls, so whatever it sets is what gets
            // rendered.
            ModelHelper.copyModelProperties(this.firstModel, playerModel);
            ModelHelper.copyModelProperties(this.secondModel, playerModel);
            this.firstModel.f_102809_.f_104207_ = true;
            this.secondModel.f_102809_.f_104207_ = true;
            // The backpack shares the first model's part, so it follows that model's posing rather
            // than keeping its own.
            this.backpackLayer.body = this.firstModel.f_102810_;
            this.backpackLayer.applyPose(abstractClientPlayer, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ResourceLocation texture = null;
            ResourceLocation backpackTexture = null;
            ResourceLocation secondTexture = null;
            final Minecraft minecraft = Minecraft.m_91087_();
            final GameSession session = GameManager.getInstance().getCurrentGame();
            final UUID uuid = abstractClientPlayer.m_20148_();
            if (session != null)
            {
                final GameMode gameMode = session.getGameMode();
                final ObjectList rotation = gameMode.getTeams();
                // A missing class stat falls back to "rifleman". Names are lowercased with spaces
                // turned to underscores, e.g. "Machine Gunner" becomes "machine_gunner".
                String className = session.getPlayerStats(uuid).getString(StatKeys.SELECTED_CLASS.getKey());
                if (className == null || className.isEmpty())
                {
                    className = "rifleman";
                }
                texture = PlayerModelRenderer.getSkinTexture(uuid, session, className.toLowerCase(Locale.ROOT).replace(" ", "_"), rotation);
                backpackTexture = PlayerModelRenderer.getSkinTexture(uuid, session, "backpack", rotation);
                // In the loadout screen the dummy shows the selected slot's skin for its team's
                // nation and faction, replacing the class skin.
                if (abstractClientPlayer instanceof DummyPlayer && minecraft.f_91080_ instanceof GameScreen gameScreen) {
                    final LoadoutSlot slot = gameScreen.getSelectedSlot();
                    final Team2 team = gameMode.getTeam(abstractClientPlayer);
                    if (slot != null && team != null) {
                        final Loadout item = slot.getItem();
                        if (item != null) {
                            final MapEnvironment env = team.getEnvironment(session);
                            final String replace = item.getName().toLowerCase(Locale.ROOT).replace(" ", "_");
                            texture = this.getTexture("textures/skins/game/nations/" + env.faction.getTag() + "/" + env.unit + "/" + replace + ".png");
                        }
                    }
                }
            }
            // The inspect screen overrides any earlier choice with the inspected armor's rifleman
            // skin.
            if (minecraft.f_91080_ instanceof InspectScreen inspectScreen && inspectScreen.getInspected().getItem() instanceof ArmorItem2 armorItem) {
                texture = this.getTexture("textures/skins/game/nations/" + armorItem.getNation().getTag() + "/" + armorItem.getFaction().toLowerCase(Locale.ROOT) + "/rifleman.png");
            }
            final PlayerData cloudData = PlayerDataCache.getCloudData(uuid);
            final int exp = cloudData.getExp();
            // A negative exp means no rank overlay is drawn.
            if (exp >= 0) {
                secondTexture = this.getTexture("textures/skins/ranks/skin_" + PlayerRank.getRankFromEXP(exp).getTexture() + ".png");
            }
            // The armory fallback applies only when nothing above chose a texture.
            if (texture == null) {
                final ArmoryContext armoryContext = cloudData.getArmoryContext();
                if (armoryContext != null && armoryContext.getItem() instanceof ArmorItem2 armorItem2) {
                    texture = this.getTexture("textures/skins/game/nations/" + armorItem2.getNation().getTag() + "/" + armorItem2.getFaction().toLowerCase(Locale.ROOT) + "/rifleman.png");
                }
            }
            // These flags are set on the parent model and are not restored by this method.
            playerModel.f_103374_.f_104207_ = false;
            playerModel.f_103375_.f_104207_ = false;
            playerModel.f_103378_.f_104207_ = false;
            playerModel.f_103376_.f_104207_ = false;
            playerModel.f_103377_.f_104207_ = false;
            if (texture != null)
            {
                // Draw order is skin, backpack, then the rank model last.
                this.renderModel(stack, bufferSource, packedLight, this.firstModel, texture);
            }
            // backpackTexture is only set inside the session branch, so without a session nothing
            // is drawn here.
            if ((session == null || !(session.getHud() instanceof GameHud<?> hud) || hud.shouldRenderBackpack(abstractClientPlayer)) && backpackTexture != null)
            {
                this.renderModel(stack, bufferSource, packedLight, this.backpackLayer, backpackTexture);
            }
            if (secondTexture != null)
            {
                this.renderModel(stack, bufferSource, packedLight, this.secondModel, secondTexture);
            }
            stack.m_85849_();
        }
    }

    private void renderModel(@Nonnull final PoseStack stack, @Nonnull final MultiBufferSource bufferSource, final int packedLight, @Nonnull final EntityModel<AbstractClientPlayer> model, @Nonnull final ResourceLocation resourceLocation)
    {
        // Drawn with full white tint and full opacity, so the texture appears unaltered.
        model.m_7695_(stack, ItemRenderer.m_115211_(bufferSource, this.renderTypes.m_103119_(resourceLocation), false, false), packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void m_6494_(@Nonnull final PoseStack stack, @Nonnull final MultiBufferSource bufferSource, final int n, @Nonnull final AbstractClientPlayer entity, final float v, final float v1, final float v2, final float v3, final float v4, final float v5) {
        // Any entity that is not an AbstractClientPlayer fails this cast with a
        // ClassCastException.
        this.renderSkins(stack, bufferSource, n, entity, v, v1, v2, v3, v4, v5);
    }
}
