// Stand-in for Minecraft's WorldRenderer (class_761): counts the block render requests it takes.
package net.minecraft;

public class class_761 {
    public int scheduled;

    public void method_18146(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        scheduled++;
    }
}
