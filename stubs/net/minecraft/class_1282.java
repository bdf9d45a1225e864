package net.minecraft;

// Stand-in for Minecraft's DamageSource
public class class_1282 {
}
