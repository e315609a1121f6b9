/*
 * Registers a "leave-msg" command that mirrors the join command but works on
 * JoinLeaveMessages.LOGOUT_MESSAGES and saves under "leave". "set <message>" stores the converted
 * text for the caller's method_7334().getId(), and "remove" deletes that entry. Both branches
 * reply to the caller, save the map and return 1.
 */
package com.quasaren.join_leave_msgs.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.quasaren.join_leave_msgs.JoinLeaveMessages;
import com.quasaren.join_leave_msgs.util.TextUtil;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class CommandSetLogoutMsg {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("leave-msg")
                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("message", StringArgumentType.greedyString())
                                .executes(context -> {
                                    // The greedy argument keeps everything after "set", and any
                                    // "&" in it becomes "§" before the text is stored.
                                    class_2561 msg = TextUtil.parseFormattingCodes(StringArgumentType.getString(context, "message"));
                                    // A second set for the same id overwrites the first, because
                                    // the map keeps one value per key.
                                    JoinLeaveMessages.LOGOUT_MESSAGES.put(context.getSource().method_9207().method_7334().getId(), msg);
                                    context.getSource().method_45068(class_2561.method_43470(class_124.field_1060 + "Leave message updated to: " + class_124.field_1070 + msg.getString()));
                                    JoinLeaveMessages.saveMessages(JoinLeaveMessages.LOGOUT_MESSAGES, "leave");
                                    return 1;
                                })))
                .then(class_2170.method_9247("remove")
                        .executes(context -> {
                            // Removing when no message was set leaves the map unchanged, but the
                            // reply and save still happen.
                            JoinLeaveMessages.LOGOUT_MESSAGES.remove(context.getSource().method_9207().method_7334().getId());
                            context.getSource().method_45068(class_2561.method_43470(class_124.field_1060 + "Leave message removed"));
                            // Saving on each branch means a restart that reloads the saved map
                            // would keep this removal.
                            JoinLeaveMessages.saveMessages(JoinLeaveMessages.LOGOUT_MESSAGES, "leave");
                            return 1;
                        })));
    }
}
