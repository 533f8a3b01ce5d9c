package bf.model;

import bf.vehicle.stats.TankSettings;

import net.minecraft.util.Mth;

/**
 * How a wheeled armoured car drives: like a tank, but it steers only while rolling, the more the
 * faster it goes, and backwards when reversing.
 */
public class TankModel extends ShermanModel {

    @Override
    protected float getTurnFactor(TankSettings<?> spec, float speed) {
        float top = this.getMaxSpeed(spec);
        return top <= 0.0F ? 0.0F : Mth.m_14036_(speed / top, -1.0F, 1.0F);
    }
}
