// Stand-in for Forge's own registrations that the mod reads: the water fluid type.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.RegistryObject;

public final class ForgeMod {
    public static final RegistryObject<FluidType> WATER_TYPE = RegistryObject.ofHost(new ResourceLocation("water"), new FluidType("block.minecraft.water"));

    private ForgeMod() {
    }
}
