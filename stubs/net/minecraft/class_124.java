package net.minecraft;

/** Stand-in for Minecraft's formatting codes. */
public enum class_124 {
    /**
     * Only three of Minecraft's codes here.
     */
    field_1054('e'), field_1060('a'), field_1070('r');

    private final char code;

    class_124(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
