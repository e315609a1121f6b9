/*
 * Replaces every "&" in the input with "§" and wraps the result using class_2561.method_43470, so
 * "&aHi" becomes "§aHi".
 */
package com.quasaren.join_leave_msgs.util;

import net.minecraft.class_2561;

public class TextUtil {
    public static class_2561 parseFormattingCodes(String input) {
        return class_2561.method_43470(input.replaceAll("&", "§"));
    }
}
