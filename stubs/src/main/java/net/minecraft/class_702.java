// Stand-in for Minecraft's ParticleManager (class_702): every particle it is asked for is made.
package net.minecraft;

public class class_702 {
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        return new class_703();
    }
}
