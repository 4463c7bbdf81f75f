// Stand-in for Minecraft's World (class_1937): counts its block entity ticks.
package net.minecraft;

public class class_1937 {
    public int ticks;

    public void method_18471() {
        ticks++;
    }
}
