package net.minecraft;

// Stand-in for Minecraft's RenderTickCounter
public class class_9779 {
}
