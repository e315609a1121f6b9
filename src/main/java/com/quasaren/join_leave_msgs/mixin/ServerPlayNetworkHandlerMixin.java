/*
 * After class_3244's onDisconnected body finishes, this broadcasts a leave line for field_14140.
 * It uses the text stored in JoinLeaveMessages.LOGOUT_MESSAGES under its method_7334().getId()
 * when one exists. Otherwise it builds the translatable "multiplayer.player.left" with
 * method_5476(), styled with field_1054. Both paths call method_43512 with a factory that gives
 * every recipient the same text.
 */
package com.quasaren.join_leave_msgs.mixin;

import com.quasaren.join_leave_msgs.JoinLeaveMessages;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_9812;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {

    @Shadow
    public class_3222 field_14140;

    @Inject(at = @At("TAIL"), method = "onDisconnected")
    public void onDisconnected(class_9812 reason, CallbackInfo info) {
        if (JoinLeaveMessages.LOGOUT_MESSAGES.containsKey(field_14140.method_7334().getId())) {
            class_2561 text = JoinLeaveMessages.LOGOUT_MESSAGES.get(field_14140.method_7334().getId());
            field_14140.method_5682().method_3760().method_43512(text, sPlayer -> text, false);
        } else {
            // TextMixin drops this key only inside method_43514, so sending through method_43512
            // directly keeps this fallback from being filtered out.
            class_2561 text = class_2561.method_43469("multiplayer.player.left", this.field_14140.method_5476()).method_27692(class_124.field_1054);
            field_14140.method_5682().method_3760().method_43512(text, sPlayer -> text, false);
        }
    }
}
