/*
 * This class replaces class_3324's method_43514 so that messages whose content is a translatable
 * with a join, leave or renamed-join key are dropped, while all other messages pass on to
 * method_43512. After onPlayerConnect finishes, it sends its own join line. That line is the
 * LOGIN_MESSAGES text for the player's id, or a rebuilt vanilla-style line. broadcastToAllExcept
 * logs that line through method_43496 and delivers it to each entry of field_14351 except the
 * joining player.
 */
package com.quasaren.join_leave_msgs.mixin;

import com.mojang.authlib.GameProfile;
import com.quasaren.join_leave_msgs.JoinLeaveMessages;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_124;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5250;
import net.minecraft.class_8792;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class TextMixin {

    @Shadow @Final private List<class_3222> field_14351;
    @Shadow @Final private MinecraftServer field_14360;

    // Drops the vanilla join/leave broadcasts; custom ones are sent separately.
    @Overwrite
    public void method_43514(class_2561 message, boolean overlay) {
        // Only the message's own content is checked, so one of these keys nested inside other text
        // still goes through.
        if (message.method_10851() instanceof class_2588 translatable) {
            if (translatable.method_11022().equalsIgnoreCase("multiplayer.player.joined") ||
                    translatable.method_11022().equalsIgnoreCase("multiplayer.player.left") ||
                    translatable.method_11022().equalsIgnoreCase("multiplayer.player.joined.renamed")) {
                return;
            }
        }
        // The factory returns the same message for every recipient.
        this.method_43512(message, player -> message, overlay);
    }

    @Shadow
    public void method_43512(class_2561 message, Function<class_3222, class_2561> playerMessageFactory, boolean overlay) {}

    @Inject(at = @At("TAIL"), method = "onPlayerConnect")
    public void onPlayerConnect(class_2535 connection, class_3222 player, class_8792 data, CallbackInfo info) {
        // A stored custom message takes priority over the vanilla-style line.
        if (JoinLeaveMessages.LOGIN_MESSAGES.containsKey(player.method_7334().getId())) {
            class_2561 text = JoinLeaveMessages.LOGIN_MESSAGES.get(player.method_7334().getId());
            this.broadcastToAllExcept(player, text, sPlayer -> text, false);
        } else {
            // If method_14512 finds no profile for the id, currentName falls back to the player's
            // own name, so the plain "joined" key is chosen.
            Optional<GameProfile> optional = this.field_14360.method_3793().method_14512(player.method_7334().getId());
            String currentName = optional.map(GameProfile::getName).orElse(player.method_7334().getName());
            // Names are compared ignoring case. For example, player name "Alex" and found name
            // "Alex2" pick "joined.renamed" with both names, while "alex" against "Alex" picks
            // plain "joined".
            class_5250 mutableText = player.method_7334().getName().equalsIgnoreCase(currentName) ? class_2561.method_43469("multiplayer.player.joined", player.method_5476()) : class_2561.method_43469("multiplayer.player.joined.renamed", player.method_5476(), currentName);
            class_2561 text = mutableText.method_27692(class_124.field_1054);
            this.broadcastToAllExcept(player, text, sPlayer -> text, false);
        }
    }

    // Logs the message on the server and sends it to every player except the given one.
    public void broadcastToAllExcept(class_3222 player, class_2561 message, Function<class_3222, class_2561> playerMessageFactory, boolean overlay) {
        this.field_14360.method_43496(message);
        for (class_3222 serverPlayerEntity : this.field_14351) {
            // The identity check skips only the connecting player's own entity, so that player
            // never receives the line.
            if (serverPlayerEntity == player) continue;
            class_2561 text = playerMessageFactory.apply(serverPlayerEntity);
            // A null from the factory skips that recipient, although every factory in this class
            // returns non-null text.
            if (text == null) continue;
            serverPlayerEntity.method_43502(text, overlay);
        }
    }
}
