// Stand-in for Minecraft 1.21.1. Text is printed, so the pose changes nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() { }
    public void popPose() { }
    public void translate(float x, float y, float z) { }
    public void scale(float x, float y, float z) { }
}
