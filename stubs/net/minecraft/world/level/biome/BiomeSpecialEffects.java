// Stand-in for Minecraft's biome look: the water and water fog colours (vanilla's defaults).
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
    /** waterColor */
    private int f_47930_ = 4159204;
    /** waterFogColor */
    private int f_47928_ = 329011;

    /** getWaterColor */
    public int m_47978_() {
        return f_47930_;
    }

    /** getWaterFogColor */
    public int m_47972_() {
        return f_47928_;
    }
}
