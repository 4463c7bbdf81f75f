package com.melvanor.mixin.client;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Chunk Render Rebuild Throttle
 * Defers three out of every four large block render requests to prevent
 * frame spikes when many blocks become dirty at once.
 */
@Mixin(class_761.class)
public class ChunkRebuildOptMixin {

    @Unique
    private int ultraperf$rebuildCount = 0;

    @Unique
    private List<int[]> ultraperf$deferred = new ArrayList<>();

    @Inject(method = "scheduleBlockRenders(IIIIII)V", at = @At("HEAD"), cancellable = true)
    private void ultraperf$throttleBlockRenders(int minX, int minY, int minZ,
                                                 int maxX, int maxY, int maxZ,
                                                 CallbackInfo ci) {
        // The counter advances on every request, small ones included, so which large request
        // passes depends on all traffic.
        ultraperf$rebuildCount++;

        // This uses spans, not inclusive counts. A span of 8 on each axis gives 512, which is not
        // deferred.
        int volume = (maxX - minX) * (maxY - minY) * (maxZ - minZ);
        List<int[]> deferred = ultraperf$deferred;
        if (volume > 512 && ultraperf$rebuildCount % 4 != 0 && deferred != null) {
            deferred.add(new int[] {minX, minY, minZ, maxX, maxY, maxZ});
            ci.cancel();
        } else if (deferred != null) {
            // A request that passes schedules them first; none is deferred meanwhile.
            ultraperf$deferred = null;
            for (int[] r : deferred) {
                ((class_761) (Object) this).method_18146(r[0], r[1], r[2], r[3], r[4], r[5]);
            }
            deferred.clear();
            ultraperf$deferred = deferred;
        }
    }
}
