package com.melvanor.mixin;

import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Block Entity Tick Hook
 * Hooks the start of block entity ticking in the world.
 */
@Mixin(class_1937.class)
public class BlockEntityTickMixin {

    /**
     * Runs before block entities are ticked. Currently does nothing.
     */
    @Inject(method = "tickBlockEntities", at = @At("HEAD"))
    private void ultraperf$preTickBlockEntities(CallbackInfo ci) {
    }
}
