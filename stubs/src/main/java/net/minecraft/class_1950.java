// Stand-in for Minecraft's ChunkCache (class_1950).
package net.minecraft;

public class class_1950 {
}
