package net.minecraft;

/** Stand-in for Minecraft's text content. */
public interface class_7417 {
    String getString();
}
