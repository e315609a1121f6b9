/*
 * Registers a "join-msg" command with two branches. "set <message>" converts the rest of the input
 * with TextUtil.parseFormattingCodes, stores it in JoinLeaveMessages.LOGIN_MESSAGES under the
 * caller's method_7334().getId(), and saves the map under "join". "remove" deletes that entry and
 * saves again. Both branches reply to the caller and return 1.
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

public class CommandSetLoginMsg {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("join-msg")
                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("message", StringArgumentType.greedyString())
                                .executes(context -> {
                                    // greedyString takes all remaining input, spaces included, so
                                    // "set &aHello there" yields "&aHello there" before
                                    // conversion.
                                    class_2561 msg = TextUtil.parseFormattingCodes(StringArgumentType.getString(context, "message"));
                                    // put replaces any earlier entry for the same id, so each
                                    // caller holds at most one join message.
                                    JoinLeaveMessages.LOGIN_MESSAGES.put(context.getSource().method_9207().method_7334().getId(), msg);
                                    context.getSource().method_45068(class_2561.method_43470(class_124.field_1060 + "Join message updated to: " + class_124.field_1070 + msg.getString()));
                                    // Saving after every change keeps what saveMessages writes in
                                    // step with the map.
                                    JoinLeaveMessages.saveMessages(JoinLeaveMessages.LOGIN_MESSAGES, "join");
                                    return 1;
                                })))
                .then(class_2170.method_9247("remove")
                        .executes(context -> {
                            // Removing an id that has no entry changes nothing, yet the success
                            // reply and the save still run.
                            JoinLeaveMessages.LOGIN_MESSAGES.remove(context.getSource().method_9207().method_7334().getId());
                            context.getSource().method_45068(class_2561.method_43470(class_124.field_1060 + "Join message removed"));
                            JoinLeaveMessages.saveMessages(JoinLeaveMessages.LOGIN_MESSAGES, "join");
                            return 1;
                        })));
    }
}
