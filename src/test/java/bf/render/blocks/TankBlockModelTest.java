package bf.render.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bf.block.TankBlock;
import bf.tank.ShermanTank;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModEntities;

import host.IntegratedGame;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

class TankBlockModelTest {

    @Test
    void bodyAndTurretBonesTurnBy45DegreeStepsOfTheBlockState() {
        IntegratedGame host = TestGame.get();
        GeoModel model = new GeoModel();
        GeoBone root = new GeoBone("root");
        GeoBone body = root.addChild(new GeoBone("body"));
        GeoBone turret = body.addChild(new GeoBone("turret"));
        model.topLevelBones.add(root);
        GeckoLibCache.getInstance().getGeoModels().put(SoldaFen.resourceLocation("geo/sherman_tank.geo.json"), model);

        Level level = host.minecraft.f_91073_;
        BlockPos pos = new BlockPos(host.minecraft.f_91074_.m_20182_()).m_7918_(0, 0, 3);
        BlockState state = ModBlocks.SHERMAN_TANK.get().m_49966_()
                .m_61124_(TankBlock.TURRET_ROTATION, 2).m_61124_(TankBlock.BODY_ROTATION, 1);
        level.m_46597_(pos, state);
        host.minecraft.m_91152_(null);
        try {
            host.tick();
            assertEquals(Math.toRadians(-45), body.getRotationY(), 1e-4);
            assertEquals(Math.toRadians(-90), turret.getRotationY(), 1e-4);
            assertEquals(0, root.getRotationY(), "top-level bones keep their pose");
        } finally {
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void aTankIsDrawnAsItsModelBlockWithTheTurretBoneTurnedByItsModule() {
        IntegratedGame host = TestGame.get();
        GeoModel model = new GeoModel();
        GeoBone turret = new GeoBone("root").addChild(new GeoBone("turret"));
        model.topLevelBones.add(turret.parent);
        GeckoLibCache.getInstance().getGeoModels().put(SoldaFen.resourceLocation("geo/sherman_tank.geo.json"), model);
        var player = host.minecraft.f_91074_;
        ShermanTank tank = ModEntities.SHERMAN_TANK.get().m_20615_(host.minecraft.f_91073_);
        tank.m_6021_(player.m_20185_() - Math.sin(Math.toRadians(player.m_146908_())) * 6, player.m_20186_(),
                player.m_20189_() + Math.cos(Math.toRadians(player.m_146908_())) * 6);
        host.minecraft.f_91073_.m_104627_(tank.m_19879_(), tank);
        tank.setTurretYaw(90.0F);
        try {
            host.tick();
            host.tick();
            assertEquals(Math.toRadians(-90), turret.getRotationY(), 1e-4);
            GeoModel wreck = new GeoModel();
            GeoBone wreckTurret = new GeoBone("root").addChild(new GeoBone("turret"));
            wreck.topLevelBones.add(wreckTurret.parent);
            GeckoLibCache.getInstance().getGeoModels().put(SoldaFen.resourceLocation("geo/sherman_tank_destroyed.geo.json"), wreck);
            tank.setHealth(0.0F);
            host.minecraft.render(1.0F);
            assertEquals(Math.toRadians(-90), wreckTurret.getRotationY(), 1e-4, "destroyed, the tank is drawn as its wreck");
        } finally {
            host.minecraft.f_91073_.m_104630_(tank.m_19879_());
        }
    }

    @Test
    void aPlacedTankBlockIsDrawnFromItsPlaceholderGeometry() {
        IntegratedGame host = TestGame.get();
        Level level = host.minecraft.f_91073_;
        BlockPos pos = new BlockPos(host.minecraft.f_91074_.m_20182_()).m_7918_(0, 0, 3);
        level.m_46597_(pos, ModBlocks.TYPE96_SHIELD.get().m_49966_().m_61124_(TankBlock.TURRET_ROTATION, 2));
        host.minecraft.m_91152_(null);
        try {
            host.tick();
            GeoModel model = GeckoLibCache.getInstance().getGeoModels().get(SoldaFen.resourceLocation("geo/type96_shield.geo.json"));
            assertEquals(Math.toRadians(-90), model.getBone("head").orElseThrow().getRotationY(), 1e-4, "the gun's head bone is turned");
        } finally {
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }
}
