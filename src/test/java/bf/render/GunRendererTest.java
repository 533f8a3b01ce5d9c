package bf.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.clienthooks.FirstPersonRenderer;
import app.clienttick.ArmSwayValues;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.mojang.math.Vector3f;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

/** A gun in hand goes through the gun renderer each frame; its features decide which bones are drawn. */
class GunRendererTest {
    private final IntegratedGame host = TestGame.get();
    private final GeoBone main = new GeoBone("main");
    private final GeoBone arms = main.addChild(new GeoBone("arms"));
    private final GeoBone flash = main.addChild(new GeoBone("muzzleflash"));
    private final GeoBone spent = main.addChild(new GeoBone("bullet27"));
    private final GeoBone loaded = main.addChild(new GeoBone("bullet28"));
    private final GeoBone scope = main.addChild(new GeoBone("scope"));
    private final GeoBone glow = main.addChild(new GeoBone("barrel_overheat"));

    private static GeoCube cube() {
        return new GeoCube(new Vector3f(0, 0, 0), new Vector3f(1, 1, 1), new Vector3f(0, 0, 0), new Vector3f(0, 0, 0));
    }

    private ItemStack holdThompsonWithAmmo(int ammo) {
        GeoModel model = new GeoModel();
        model.topLevelBones.add(main);
        flash.childCubes.add(cube());
        GeckoLibCache.getInstance().getGeoModels().put(SoldaFen.resourceLocation("geo/gun_thompson.geo.json"), model);
        ItemStack gun = new ItemStack(ModItems.gun_thompson.get());
        gun.m_41784_().m_128405_("ammo", ammo);
        host.minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, gun);
        host.tick();
        return gun;
    }

    @AfterEach
    void putAway() {
        LocalPlayer player = host.minecraft.f_91074_;
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        host.minecraft.f_91066_.f_92063_ = false;
    }

    @Test
    void armsHideSpentRoundsGoAndTheFlashIsDrawnByItsFeature() {
        GeoBone eject = main.addChild(new GeoBone("eject"));
        eject.childCubes.add(cube());
        host.minecraft.f_91066_.f_92063_ = true;
        holdThompsonWithAmmo(2);
        assertTrue(arms.cubesAreHidden());
        assertTrue(eject.cubesAreHidden(), "the casing port is a marker the eject feature anchors at");
        assertTrue(spent.cubesAreHidden(), "28 of 30 rounds fired: bullets 0..27 are gone");
        assertFalse(loaded.cubesAreHidden());
        assertTrue(flash.cubesAreHidden(), "the flash feature draws the flash in place of the bone");
    }

    @Test
    void withoutFiringTheFlashBoneIsLeftToTheModel() {
        holdThompsonWithAmmo(30);
        assertFalse(flash.cubesAreHidden());
        assertFalse(spent.cubesAreHidden(), "a full magazine shows every round");
    }

    @Test
    void aimedTheScopeBoneGivesWayAndAHotBarrelGlows() {
        ItemStack gun = holdThompsonWithAmmo(30);
        assertFalse(scope.cubesAreHidden(), "not aimed: the model's scope is drawn");
        gun.m_41784_().m_128379_("inUse", true);
        gun.m_41784_().m_128350_("heat", 20.0F);
        List<RenderType> requested = host.minecraft.m_91269_().m_110104_().getRequested();
        int before = requested.size();
        glow.childCubes.add(cube());
        host.tick();
        assertTrue(scope.cubesAreHidden());
        assertTrue(requested.subList(before, requested.size()).stream()
                .anyMatch(type -> SoldaFen.resourceLocation("textures/misc/gun/overheat.png").equals(type.getTexture())));
    }

    @Test
    void aBipodLegSwingsLessTheFurtherTheGunIsAimed() {
        GeoBone sling = main.addChild(new GeoBone("sling_wobble"));
        GeoBone leg = main.addChild(new GeoBone("bipod_wobble"));
        holdThompsonWithAmmo(30);
        ArmSwayValues.aimProgress = ArmSwayValues.previousAimProgress = 0.5F;
        try {
            host.minecraft.render(1.0F);
            assertEquals(1.0F, sling.getRotationZ(), 1e-6);
            assertEquals(0.5F, leg.getRotationZ(), 1e-6);
        } finally {
            ArmSwayValues.aimProgress = ArmSwayValues.previousAimProgress = 0.0F;
        }
    }

    @Test
    void aGunWithASightPictureDrawsItOnTheLensBone() {
        GeoBone lens = main.addChild(new GeoBone("scope_lens"));
        lens.childCubes.add(cube());
        holdThompsonWithAmmo(30);
        assertFalse(lens.cubesAreHidden(), "iron sights have no picture");
        host.minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.gun_m1944.get()));
        host.tick();
        assertTrue(lens.cubesAreHidden());
    }

    @Test
    void theGunsKickFeedsTheCameraBobAndTheBipodLegsHoldAgainstIt() {
        GeoBone leg = main.addChild(new GeoBone("bipod_wobble"));
        main.setRotationX(0.5F);
        main.saveInitialSnapshot();
        holdThompsonWithAmmo(30);
        host.minecraft.render(1.0F);
        assertEquals(0.05F, FirstPersonRenderer.bobX, 1e-6);
        assertEquals(-0.5F, leg.getRotationX(), 1e-6);
    }
}
