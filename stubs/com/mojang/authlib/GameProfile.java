package com.mojang.authlib;

import java.util.UUID;

/** Stand-in for authlib's game profile. */
public record GameProfile(UUID getId, String getName) {}
