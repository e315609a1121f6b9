package net.minecraft;

/** Stand-in for Minecraft's mutable text. */
public class class_5250 implements class_2561 {
    private final class_7417 content;
    private class_124 formatting;

    public class_5250(class_7417 content) { this.content = content; }

    /**
     * Keeps only the last formatting, whereas Minecraft merges them.
     */
    public class_5250 method_27692(class_124 formatting) { this.formatting = formatting; return this; }

    public class_7417 method_10851() { return content; }

    public String getString() { return content.getString(); }

    @Override
    public String toString() { return (formatting == null ? "" : formatting) + getString(); }
}
