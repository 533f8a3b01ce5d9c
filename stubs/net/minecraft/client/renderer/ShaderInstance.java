// Stand-in for Minecraft's shader program: its name (nothing is compiled).
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
