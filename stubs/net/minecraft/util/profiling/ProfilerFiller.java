// Stand-in for Minecraft's profiler: named sections pushed and popped (the host measures nothing).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    /** push */
    void m_6180_(String name);

    /** pop */
    void m_7238_();
}
