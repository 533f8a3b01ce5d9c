// Stand-in for Blaze3D's vertex format: a named format and the primitive modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Mode {
        LINES(2),
        LINE_STRIP(2),
        TRIANGLES(3),
        TRIANGLE_STRIP(3),
        TRIANGLE_FAN(3),
        QUADS(4);

        public final int f_166946_;

        Mode(int primitiveLength) {
            this.f_166946_ = primitiveLength;
        }
    }
}
