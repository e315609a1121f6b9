package net.minecraft;

/** Stand-in for Minecraft's command source: a player. */
public record class_2168(class_3222 method_9207) {
    public class_3222 method_9207() { return java.util.Objects.requireNonNull(method_9207); }

    public void method_45068(class_2561 message) { method_9207.method_43502(message, false); }
}
