package net.minecraft;

/** Stand-in, only named. */
public class class_7157 {}
