// Stand-in for Minecraft's EntityNavigation (class_1408): every path it is asked for is found.
package net.minecraft;

public class class_1408 {
    protected final class_1308 field_6684;

    public class_1408(class_1308 mob) {
        field_6684 = mob;
    }

    public boolean method_6335(class_1297 target, double speed) {
        return true;
    }
}
