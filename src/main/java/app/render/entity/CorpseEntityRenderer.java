/*
 * Draws a corpse as a player model lying flat, using the owner's skin, or a burned texture when
 * the corpse is bleeding. renderCorpse works out the skin and slim flag, bobs the pose when the
 * corpse is in water, saves the visibility of ten model parts, then hides and poses parts. It then
 * draws the model and the PlayerSkinRenderer item layer, and finally restores the saved
 * visibility. Both models and the item layer belong to the renderer, so every corpse reuses and
 * changes the same objects; saving and restoring the visibility keeps one corpse's part state from
 * carrying over to the next.
 */
package app.render.entity;

import bf.entities.CorpseEntity;
import client.render.layer.PlayerSkinRenderer;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.UUID;

import javax.annotation.Nonnull;

import client.util.ModelHelper;
import app.model.player.ItemAwarePlayerModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class CorpseEntityRenderer extends EntityRenderer<CorpseEntity> {

	/**
	 * Replaces the owner's skin whenever entity.isBleeding() is true; item skins are skipped in
	 * that case too.
	 */
	private static final ResourceLocation BURNED_TEXTURE = SoldaFen.resourceLocation("textures/models/entities/corpse/burned.png");

	private final ItemAwarePlayerModel defaultModel;
	private final ItemAwarePlayerModel slimModel;
	private final EntityRendererProvider.Context context;

	/**
	 * Built on the first render rather than in the constructor, because it needs the local
	 * player's PlayerRenderer; it keeps the slim flag of whichever corpse caused it to be created.
	 */
	private PlayerSkinRenderer itemLayer;

	public CorpseEntityRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.context = context;
		// Each model is baked once from its own ModelLayers entry, the second with the slim flag
		// set; renderCorpse picks one per corpse through isSlimSkin.
		this.defaultModel = new ItemAwarePlayerModel(context.m_174023_(ModelLayers.f_171162_), false);
		this.slimModel = new ItemAwarePlayerModel(context.m_174023_(ModelLayers.f_171166_), true);
		this.defaultModel.f_102610_ = false;
		this.slimModel.f_102610_ = false;
	}

	public void renderCorpse(
			@Nonnull CorpseEntity entity,
			float entityYaw,
			float partialTicks,
			@Nonnull PoseStack poseStack,
			@Nonnull MultiBufferSource source,
			int packedLight
	) {
		final Minecraft minecraft = Minecraft.m_91087_();
		// Returns before any PoseStack push when there is no local player, so nothing is drawn and
		// the stack stays balanced.
		if (minecraft.f_91074_ == null) return;

		final PlayerRenderer playerRenderer = (PlayerRenderer) minecraft
				.m_91290_()
				.m_114382_(minecraft.f_91074_);

		final ResourceLocation resourceLocation = entity.isBleeding() ? CorpseEntityRenderer.BURNED_TEXTURE : this.getTexture(entity);
		final boolean slim = this.isSlimSkin(entity.getOwnerId(), minecraft);

		// canDespawn sets which way the body lies: true gives a z offset of 0.4, a -90 rotation
		// and -0.1 limb angles; false gives -0.4, 90 and 0.1.
		final boolean feetDown = entity.canDespawn();

		// Outermost push, closed by the last m_85849_ call, so the water bob and the tilt apply to
		// everything drawn in this method.
		poseStack.m_85836_();

		// bob and sway while in water
		if (entity.m_20069_()) {
			// Adding entity.m_19879_() shifts the wave phase for each entity. The lift is 0.2 plus
			// three times sin(t/120)/20, so it ranges from 0.05 to 0.35; the two rotations swing
			// up to 35 and 15 each way.
			float ticks = GuiDraw.getTicks();
			ticks += entity.m_19879_();

			float yOffset1 = (float) (Math.sin(ticks / 120f) / 20);

			float zRot = (float) Math.sin(ticks / 140);
			float xRot = (float) Math.sin(ticks / 160);

			poseStack.m_85837_(0, 0.2 + (yOffset1 * 3f), 0);
			poseStack.m_85845_(new Quaternion(Vector3f.f_122225_.m_122240_(xRot * 35f)));
			poseStack.m_85845_(new Quaternion(Vector3f.f_122227_.m_122240_(zRot * 15f)));
		}

		final ItemAwarePlayerModel model = slim ? this.slimModel : this.defaultModel;

		// The flags are saved here and written back at the end because the chosen model is shared
		// by every corpse this renderer draws.
		boolean prevHeadVisibility = model.f_102812_.f_104207_;
		boolean prevHatVisibility = model.f_103374_.f_104207_;

		boolean prevRightArmVisibility = model.f_102811_.f_104207_;
		boolean prevLeftArmVisibility = model.f_103375_.f_104207_;

		boolean prevRightLegVisibility = model.f_102814_.f_104207_;
		boolean prevLeftLegVisibility = model.f_103376_.f_104207_;

		boolean prevTorsoVisibility = model.f_102813_.f_104207_;
		boolean prevTorsoLayerVisibility = model.f_103377_.f_104207_;

		boolean prevBackpackVisibility = model.f_102808_.f_104207_;
		boolean prevBackpackLayerVisibility = model.f_102809_.f_104207_;

		// Only posed corpses follow the entity's show flags, and each listed part takes the
		// negation of its flag.
		if (entity.posed) {
			model.f_102813_.f_104207_ = !entity.showTorso;
			model.f_102814_.f_104207_ = !entity.showTorso;

			model.f_102811_.f_104207_ = !entity.showArms;

			model.f_102812_.f_104207_ = !entity.showHead;
		}

		// These parts are hidden for every corpse, posed or not; the saved values bring the
		// restored ones back afterwards.
		model.f_103374_.f_104207_ = false;

		model.f_103375_.f_104207_ = false;
		model.f_103376_.f_104207_ = false;

		model.f_103377_.f_104207_ = false;
		model.f_103378_.f_104207_ = false;
		model.f_102809_.f_104207_ = false;

		// The tilt scales with entity.f_19789_; a value of 3 gives the arguments 0.6, 0 and 0.5.
		poseStack.m_85845_(Quaternion.m_175228_(entity.f_19789_ / 5, 0, entity.f_19789_ / 6));

		// The superclass call gets its own push and pop, so no transform it applies reaches the
		// model drawn below.
		poseStack.m_85836_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, source, packedLight);
		poseStack.m_85849_();

		// Has to run before hideOverlays, which reads the layer's models and would fail while
		// itemLayer is null.
		if (this.itemLayer == null)
			this.itemLayer = new PlayerSkinRenderer(this.context, (RenderLayerParent) playerRenderer, (ItemAwarePlayerModel) playerRenderer.m_7200_(), slim);

		poseStack.m_85836_();

		// Second push, closed by the first of the two final m_85849_ calls; it holds the
		// lying-down translation and rotations.
		poseStack.m_85837_(0, 0.12, feetDown ? 0.4 : -0.4);
		poseStack.m_85845_(new Quaternion(Vector3f.f_122223_.m_122240_(feetDown ? -90 : 90f)));

		// Rotates by the entity's m_146908_() plus five times swayRoll; for example, a value of 90
		// with swayRoll 1 gives 95.
		poseStack.m_85845_(new Quaternion(Vector3f.f_122227_.m_122240_(entity.m_146908_() + (5f * entity.swayRoll))));

		final ModelPart headModel = model.f_102808_;
		// Each pair of parts below gets identical angles, so the two parts of a pair move
		// together.
		model.f_102809_.f_104203_ = -0.15f;
		headModel.f_104203_ = -0.15f;

		// With swayYaw 1, both f_104204_ values become -0.25 + 0.3 = 0.05.
		model.f_102808_.f_104204_ = model.f_102809_.f_104204_ = -0.25f + (0.3f * entity.swayYaw);
		model.f_102808_.f_104205_ = model.f_102809_.f_104205_ = -0.25f;
		model.f_102812_.f_104203_ = model.f_103374_.f_104203_ = feetDown ? -0.1f : 0.1f;
		model.f_102812_.f_104204_ = model.f_103374_.f_104204_ = -0.25f;
		model.f_102812_.f_104205_ = model.f_103374_.f_104205_ = -0.25f + (-0.7f * entity.swayRoll);

		model.f_102814_.f_104203_ = model.f_103376_.f_104203_ = feetDown ? -0.1f : 0.1f;
		model.f_102814_.f_104204_ = model.f_103376_.f_104204_ = -0.25f;
		model.f_102814_.f_104205_ = model.f_103376_.f_104205_ = -0.25f + (-0.3f * entity.swayBob);

		model.f_102811_.f_104203_ = model.f_103375_.f_104203_ = feetDown ? -0.1f : 0.1f;
		model.f_102811_.f_104204_ = model.f_103375_.f_104204_ = 0.25f;
		model.f_102811_.f_104205_ = model.f_103375_.f_104205_ = 0.25f + (0.7f * entity.swayPitch);

		model.f_102813_.f_104203_ = model.f_103377_.f_104203_ = feetDown ? -0.1f : 0.1f;
		model.f_102813_.f_104204_ = model.f_103377_.f_104204_ = 0.25f;
		model.f_102813_.f_104205_ = model.f_103377_.f_104205_ = 0.25f + (0.3f * entity.swayTilt);

		// Runs after posing, so the item layer's models are synced with the posed corpse model
		// before drawing.
		this.hideOverlays(model);

		// Binds the texture chosen at the start, either the burned texture or the owner's skin.
		VertexConsumer buffer = source.m_6299_(RenderType.m_110476_(resourceLocation));

		model.m_7695_(
				poseStack,
				buffer,
				packedLight, 0xffffff,
				1f, 1f, 1f, 1f
		);

		// A bleeding corpse shows only the burned texture, with no item skins on top.
		if (!entity.isBleeding()) {
			this.itemLayer.renderSkins(
					poseStack,
					source,
					packedLight,
					entity.getClientPlayer(minecraft),
					0f, 0f, 0f, 0f, 0f, 0f
			);
		}

		// Closes the two pushes opened before drawing, innermost first.
		poseStack.m_85849_();
		poseStack.m_85849_();

		// Writes back the ten saved flags so the next corpse starts from the same visibility.
		model.f_102812_.f_104207_ = prevHeadVisibility;
		model.f_103374_.f_104207_ = prevHatVisibility;

		model.f_102811_.f_104207_ = prevRightArmVisibility;
		model.f_103375_.f_104207_ = prevLeftArmVisibility;

		model.f_102814_.f_104207_ = prevRightLegVisibility;
		model.f_103376_.f_104207_ = prevLeftLegVisibility;

		model.f_102813_.f_104207_ = prevTorsoVisibility;
		model.f_103377_.f_104207_ = prevTorsoLayerVisibility;

		model.f_102808_.f_104207_ = prevBackpackVisibility;
		model.f_102809_.f_104207_ = prevBackpackLayerVisibility;

		// Runs again so the item layer's models also take on the restored visibility.
		this.hideOverlays(model);
	}

	/**
	 * Links the three itemLayer models and backpackLayer to the corpse model, then calls
	 * ModelHelper.copyModelProperties on each of the three; it dereferences itemLayer, so that
	 * field must already be set.
	 */
	private void hideOverlays(final ItemAwarePlayerModel model) {
		model.m_102872_(this.itemLayer.secondModel);
		model.m_102872_(this.itemLayer.firstModel);
		model.m_102872_(this.itemLayer.renderTypes);
		model.m_102624_(this.itemLayer.backpackLayer);

		ModelHelper.copyModelProperties(this.itemLayer.renderTypes, model);
		ModelHelper.copyModelProperties(this.itemLayer.firstModel, model);
		ModelHelper.copyModelProperties(this.itemLayer.secondModel, model);
	}

	/**
	 * Returns false when there is no packet listener. For a known player, the model name decides.
	 * An unknown uuid falls back to the low bit of its hashCode, so a hash of 7 or -3 gives slim
	 * and 10 gives the default model.
	 */
	public boolean isSlimSkin(final UUID uuid, final Minecraft minecraft) {
		final ClientPacketListener listener = minecraft.m_91403_();
		if (listener == null) return false;

		final PlayerInfo playerinfo = listener.m_104949_(uuid);
		return playerinfo == null ? (uuid.hashCode() & 1) == 1 : playerinfo.m_105336_().equals("slim");
	}

	@Nonnull
	public ResourceLocation getTexture(final @Nonnull CorpseEntity corpseEntity) {
		final Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91073_ != null) {
			final Entity owner = minecraft.f_91073_.m_46003_(corpseEntity.getOwnerId());
			if (owner instanceof AbstractClientPlayer abstractClientPlayer) {
				return abstractClientPlayer.m_108560_();
			}
		}
		return GuiDraw.getPlayerSkin(minecraft, corpseEntity.getOwnerId());
	}

	@Nonnull
	@Override
	public ResourceLocation m_5478_(@Nonnull CorpseEntity entity) {
		return getTexture(entity);
	}

	@Override
	public void m_7392_(@Nonnull CorpseEntity pEntity, float pEntityYaw, float pPartialTicks, @Nonnull PoseStack pPoseStack, @Nonnull MultiBufferSource pBuffer, int pPackedLight) {
		renderCorpse(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
	}
}
