// Stand-in for Minecraft's Frustum (class_4604): an origin, and every box in view.
package net.minecraft;

public class class_4604 {
    private double field_20995, field_20996, field_20997;

    public class_4604(double x, double y, double z) {
        field_20995 = x;
        field_20996 = y;
        field_20997 = z;
    }

    public boolean method_23093(class_238 box) {
        return true;
    }
}
