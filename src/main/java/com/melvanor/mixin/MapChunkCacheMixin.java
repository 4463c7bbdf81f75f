package com.melvanor.mixin;

import net.minecraft.class_1950;
import net.minecraft.class_2791;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Map Chunk Cache
 * Holds fields for remembering the last chunk looked up; they are not used yet.
 */
@Mixin(class_1950.class)
public class MapChunkCacheMixin {

    @Unique
    private class_2791 ultraperf$lastChunk;

    /**
     * Long.MIN_VALUE marks that no chunk position has been remembered yet.
     */
    @Unique
    private long ultraperf$lastChunkPos = Long.MIN_VALUE;
}
