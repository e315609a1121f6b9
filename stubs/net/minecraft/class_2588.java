package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's translatable content. */
public record class_2588(String method_11022, Object... args) implements class_7417 {
    private static final Map<String, String> ENGLISH = Map.of(
            "multiplayer.player.joined", "%s joined the game",
            "multiplayer.player.joined.renamed", "%s (formerly known as %s) joined the game",
            "multiplayer.player.left", "%s left the game");

    /**
     * A key outside these three throws here, where Minecraft shows the key itself.
     */
    public String getString() { return String.format(ENGLISH.get(method_11022), args); }
}
