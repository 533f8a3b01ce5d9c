// Stand-in for Minecraft's NBT tag base.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
