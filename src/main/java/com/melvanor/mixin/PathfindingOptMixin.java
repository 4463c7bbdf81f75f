package com.melvanor.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1408;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Pathfinding Throttle
 * Limits how often a mob may start moving towards an entity, with longer
 * cooldowns for distant targets and no path at all beyond 64 blocks.
 */
@Mixin(class_1408.class)
public class PathfindingOptMixin {

    @Shadow @Final
    protected class_1308 field_6684;

    /**
     * The cooldown belongs to the navigation instance, so it is shared across every target this
     * mob tries.
     */
    @Unique
    private int ultraperf$pathCooldown = 0;

    @Inject(method = "startMovingTo(Lnet/minecraft/entity/Entity;D)Z", at = @At("HEAD"), cancellable = true)
    private void ultraperf$throttlePathfinding(class_1297 target, double speed,
                                                CallbackInfoReturnable<Boolean> cir) {
        // While cooling down, each call spends one unit and refuses the path, so the vanilla
        // method never runs.
        if (ultraperf$pathCooldown > 0) {
            ultraperf$pathCooldown--;
            cir.setReturnValue(false);
            return;
        }

        // Squared distance: 4096 = 64 blocks, 1024 = 32 blocks
        double distSq = field_6684.method_5858(target);
        // Beyond 64 blocks the path is refused and the next 40 calls wait. Nearer targets path
        // normally, then wait 10 calls beyond 32 blocks, otherwise 3.
        if (distSq > 4096.0) {
            ultraperf$pathCooldown = 40;
            cir.setReturnValue(false);
        } else if (distSq > 1024.0) {
            ultraperf$pathCooldown = 10;
        } else {
            ultraperf$pathCooldown = 3;
        }
    }
}
