/*
 * Increments an instance counter at the head of doLightUpdates on each call, leaving the call and
 * its return value untouched.
 */
package com.melvanor.mixin;

import net.minecraft.class_3568;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Light Update Hook
 * Counts how often the light engine runs its updates.
 */
@Mixin(class_3568.class)
public class LightUpdateOptMixin {

    /**
     * Kept per light engine instance; it starts at zero and nothing here resets it.
     */
    @Unique
    private int ultraperf$batchCount = 0;

    @Inject(method = "doLightUpdates", at = @At("HEAD"))
    private void ultraperf$batchLightUpdates(CallbackInfoReturnable<Integer> cir) {
        ultraperf$batchCount++;
    }
}
