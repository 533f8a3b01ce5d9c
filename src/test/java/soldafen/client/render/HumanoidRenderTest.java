package soldafen.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.model.aim.CameraBobModel;
import bf.entity.AnimatedEntity;
import bf.npc.Gunner;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import soldafen.bot.BotEntity;
import soldafen.patrol.SoldierEntity;

/** The humanoid mobs and the dog go through their registered renderers and layers in the host's frame. */
class HumanoidRenderTest {
    private final IntegratedGame game = TestGame.get();

    private <T extends Entity> T inView(EntityType<T> type) {
        var player = game.minecraft.f_91074_;
        T entity = type.m_20615_(game.minecraft.f_91073_);
        entity.m_6034_(player.m_20185_() - Math.sin(Math.toRadians(player.m_146908_())) * 4, player.m_20186_(),
                player.m_20189_() + Math.cos(Math.toRadians(player.m_146908_())) * 4);
        game.minecraft.f_91073_.m_104627_(entity.m_19879_(), entity);
        return entity;
    }

    /** The textures asked for while rendering one frame. */
    private List<String> frameTextures() {
        List<RenderType> requested = game.minecraft.m_91269_().m_110104_().getRequested();
        int before = requested.size();
        game.minecraft.renderFrame(1.0F);
        return requested.subList(before, requested.size()).stream().filter(type -> type.getTexture() != null)
                .map(type -> type.getTexture().m_135815_()).toList();
    }

    @Test
    void theInfectedGunnerWearsItsSkinWithGlowingEyesAndTheDogItsOneTexture() {
        Gunner gunner = inView(ModEntities.GUNNER_ENTITY.get());
        gunner.setTexture("medic", "gunner_2");
        Entity dog = inView(ModEntities.INFECTED_DOG_ENTITY.get());
        try {
            List<String> textures = frameTextures();
            assertTrue(textures.contains("textures/models/entities/infected/medic/gunner_2.png"));
            assertTrue(textures.contains("textures/models/entities/infected/medic/gunner_2_bright.png"));
            assertTrue(textures.contains("textures/models/entities/infected/dog.png"));
        } finally {
            gunner.m_146870_();
            dog.m_146870_();
        }
    }

    @Test
    void aPatrolSoldierWearsItsSkinInLowerCase() {
        SoldierEntity soldier = inView(ModEntities.SOLDIER_ENTITY.get());
        soldier.setSkin("GE_Soldier_1");
        try {
            assertTrue(frameTextures().contains("textures/models/entities/human/ge_soldier_1.png"));
        } finally {
            soldier.m_146870_();
        }
    }

    @Test
    void aBotHoldsItsItemInItsRightHand() {
        BotEntity bot = inView(ModEntities.BOT_ENTITY.get());
        ItemStack knife = new ItemStack(ModItems.melee_item_knife_tactical.get());
        bot.m_21008_(InteractionHand.MAIN_HAND, knife);
        try {
            game.minecraft.renderFrame(1.0F);
            assertTrue(game.minecraft.m_91291_().getDrawn().stream()
                    .anyMatch(d -> d.stack() == knife && d.transform() == ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND));
        } finally {
            bot.m_146870_();
        }
    }

    @Test
    void anAimingHumanoidTiltsItsHeadByAQuarterOfItsAim() {
        AnimatedEntity humanoid = inView(ModEntities.ANIMATED_ENTITY.get());
        humanoid.setAim(0.8F);
        try {
            assertTrue(frameTextures().contains("textures/models/entities/human/us_soldier_0.png"));
            CameraBobModel model = (CameraBobModel) ((PlainHumanoidRenderer) game.minecraft.m_91290_().m_114382_(humanoid)).m_7200_();
            assertEquals(0.2F, model.f_102808_.f_104205_, 1e-6);
        } finally {
            humanoid.m_146870_();
        }
    }
}
