package app.clienthooks;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;

import app.vehicle.VehicleEntity;

/**
 * hides living entities riding a vehicle when the vehicle asks for it
 */
@OnlyIn(Dist.CLIENT)
public final class SeatedEntityRenderHandler {

    /**
     * cancels rendering of entities seated in a vehicle that hides them
     * @param event The render living event
     */
    public static void onRenderLiving(RenderLivingEvent<?, ?> event){
        LivingEntity entity = event.getEntity();

        // Only entities riding a VehicleEntity are considered. The cancel happens only when
        // isRiderHidden returns true for that entity.
        if(entity.m_20202_() instanceof VehicleEntity vehicleEntity){
            if(vehicleEntity.isRiderHidden(entity)){
                event.setCanceled(true);
            }
        }
    }
}
