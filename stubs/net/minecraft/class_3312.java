package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

/** Stand-in for Minecraft's user cache. */
public class class_3312 extends HashMap<UUID, GameProfile> {
    /**
     * Lookups see only this run's joins, whereas Minecraft's cache is kept in a file.
     */
    public Optional<GameProfile> method_14512(UUID id) { return Optional.ofNullable(get(id)); }
}
