package com.melvanor.mixin.client;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Chunk Render Rebuild Throttle
 * Skips three out of every four large block render requests to prevent
 * frame spikes when many blocks become dirty at once.
 */
@Mixin(class_761.class)
public class ChunkRebuildOptMixin {

    @Unique
    private int ultraperf$rebuildThrottle = 0;

    @Inject(method = "scheduleBlockRenders(IIIIII)V", at = @At("HEAD"), cancellable = true)
    private void ultraperf$throttleBlockRenders(int minX, int minY, int minZ,
                                                 int maxX, int maxY, int maxZ,
                                                 CallbackInfo ci) {
        // The counter advances on every request, small ones included, so which large request
        // passes depends on all traffic.
        ultraperf$rebuildThrottle++;

        // This uses spans, not inclusive counts. A span of 8 on each axis gives 512, which is not
        // skipped.
        int volume = (maxX - minX) * (maxY - minY) * (maxZ - minZ);
        if (volume > 512 && ultraperf$rebuildThrottle % 4 != 0) {
            ci.cancel();
        }
    }
}
