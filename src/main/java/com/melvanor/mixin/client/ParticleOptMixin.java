/*
 * Thins particles by their distance from the position of client.field_1724. Beyond 48 blocks,
 * addParticle is cancelled with a null result. Between 24 and 48 blocks, only requests that arrive
 * when a shared counter is a multiple of three go through. Near and far requests both advance this
 * counter.
 */
package com.melvanor.mixin.client;

import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Particle System Optimization
 * Limits distant particles on the client side.
 */
@Mixin(class_702.class)
public class ParticleOptMixin {

    @Unique
    private int ultraperf$particleCount = 0;

    @Inject(method = "addParticle(Lnet/minecraft/particle/ParticleEffect;DDDDDD)Lnet/minecraft/client/particle/Particle;",
            at = @At("HEAD"), cancellable = true)
    private void ultraperf$limitParticles(class_2394 parameters,
                                           double x, double y, double z,
                                           double velocityX, double velocityY, double velocityZ,
                                           CallbackInfoReturnable<class_703> cir) {
        class_310 client = class_310.method_1551();
        // When client.field_1724 is null, no distance filter applies and the particle is only
        // counted.
        if (client.field_1724 != null) {
            double dx = x - client.field_1724.method_23317();
            double dy = y - client.field_1724.method_23318();
            double dz = z - client.field_1724.method_23321();
            double distSq = dx * dx + dy * dy + dz * dz;

            // Beyond 48 blocks: drop every particle
            if (distSq > 2304.0) {
                cir.setReturnValue(null);
                return;
            }

            // Beyond 24 blocks: keep only every third particle
            if (distSq > 576.0 && ultraperf$particleCount % 3 != 0) {
                // Dropped particles still advance the counter. From zero, mid-range requests pass
                // at counts 0 and 3 and are dropped at 1 and 2, so one in three survives.
                ultraperf$particleCount++;
                cir.setReturnValue(null);
                return;
            }
        }

        ultraperf$particleCount++;
        // The counter wraps to zero above 2000, which keeps it small; zero is a multiple of three,
        // so the next mid-range request passes.
        if (ultraperf$particleCount > 2000) {
            ultraperf$particleCount = 0;
        }
    }
}
