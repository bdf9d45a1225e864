package net.minecraft;

import java.nio.ByteBuffer;

// Stand-in for Minecraft's RegistryByteBuf: a byte buffer
public class class_9129 {
    public final ByteBuffer buffer = ByteBuffer.allocate(1024);
}
