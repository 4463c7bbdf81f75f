// Stand-in for Minecraft's LightingProvider (class_3568): reports no light updates done.
package net.minecraft;

public class class_3568 {
    public int method_15516() {
        return 0;
    }
}
