// Stand-in for Minecraft's block behaviour: the properties a block is built from.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {

    public static class Properties {
        public final Material material;
        public boolean canOcclude = true;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) {
            return new Properties(material);
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }
    }
}
