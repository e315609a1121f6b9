package net.minecraft;

/** Stand-in, only named. */
public class class_2535 {}
