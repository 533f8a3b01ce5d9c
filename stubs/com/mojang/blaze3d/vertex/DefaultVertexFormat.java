// Stand-in for Blaze3D's default vertex formats.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
    public static final VertexFormat f_85819_ = new VertexFormat("position_tex_color");
}
