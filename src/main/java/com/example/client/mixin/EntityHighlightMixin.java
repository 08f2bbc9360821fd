/*
 * Overrides the return values of two class_1297 methods, so entities that HighlightManager reports
 * get a true boolean result and a replacement integer color.
 */
package com.example.client.mixin;

import com.example.client.HighlightManager;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Forces glowing status and a custom outline color for highlighted entities,
 * purely on the client side.
 */
@Mixin(class_1297.class)
public abstract class EntityHighlightMixin {
    @Inject(method = "method_5851", at = @At("RETURN"), cancellable = true)
    private void colorplay$forceGlowing(CallbackInfoReturnable<Boolean> cir) {
        // An already true result is kept; only false results can be forced true.
        if (cir.getReturnValueZ()) return;

        // The double cast treats the mixin's this as the target class_1297 instance.
        class_1297 self = (class_1297) (Object) this;
        if (HighlightManager.isHighlighted(self)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_22861", at = @At("RETURN"), cancellable = true)
    private void colorplay$overrideOutlineColor(CallbackInfoReturnable<Integer> cir) {
        class_1297 self = (class_1297) (Object) this;
        Integer color = HighlightManager.getHighlightColor(self);
        // Null means no override, so the original color passes through unchanged.
        if (color != null) {
            cir.setReturnValue(color);
        }
    }
}
