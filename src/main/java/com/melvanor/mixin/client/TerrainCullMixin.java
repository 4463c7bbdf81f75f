package com.melvanor.mixin.client;

import net.minecraft.class_238;
import net.minecraft.class_4604;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Terrain Culling — Early Frustum Reject
 * Reports boxes whose center lies more than 512 blocks plus the box size
 * away from the frustum origin as not visible, before the full frustum test.
 */
@Mixin(class_4604.class)
public class TerrainCullMixin {

    /**
     * These are the frustum origin coordinates, and box centers are measured relative to them.
     */
    @Shadow private double field_20995;
    @Shadow private double field_20996;
    @Shadow private double field_20997;

    @Inject(method = "isVisible(Lnet/minecraft/util/math/Box;)Z", at = @At("HEAD"), cancellable = true)
    private void ultraperf$earlyFrustumReject(class_238 box, CallbackInfoReturnable<Boolean> cir) {
        double cx = (box.field_1323 + box.field_1320) * 0.5 - field_20995;
        double cy = (box.field_1322 + box.field_1325) * 0.5 - field_20996;
        double cz = (box.field_1321 + box.field_1324) * 0.5 - field_20997;
        double distSq = cx * cx + cy * cy + cz * cz;

        // Size is the box's largest edge, which widens the reject radius for big boxes.
        double size = Math.max(box.field_1320 - box.field_1323,
                        Math.max(box.field_1325 - box.field_1322, box.field_1324 - box.field_1321));

        // Squares are compared to avoid a square root. A 16-block box is rejected once its center
        // is past 528 blocks, 278784 squared. Otherwise the full test runs.
        if (distSq > (512.0 + size) * (512.0 + size)) {
            cir.setReturnValue(false);
        }
    }
}
