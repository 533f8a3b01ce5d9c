// Stand-in for Forge's fluid type: a kind of fluid by its description id.
package net.minecraftforge.fluids;

public class FluidType {
    private final String descriptionId;

    public FluidType(String descriptionId) {
        this.descriptionId = descriptionId;
    }
}
