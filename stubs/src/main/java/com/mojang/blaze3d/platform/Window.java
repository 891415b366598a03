// Stand-in: Blaze3D's game window (host size 854x480 at GUI scale 2).
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Never recomputed here; Minecraft sets these from the GUI scale.
     */
    public int guiScaledWidth = 427, guiScaledHeight = 240;

    public int m_85445_() { return guiScaledWidth; }
    public int m_85446_() { return guiScaledHeight; }
}
