// Stand-in for Minecraft's Chunk (class_2791).
package net.minecraft;

public class class_2791 {
}
