package net.minecraft;

// Stand-in for Minecraft's PacketCodecs
public class class_9135 {
    public static final class_9139<class_9129, Integer> field_49675 =
            new class_9139<>((buf, value) -> buf.buffer.putInt(value), buf -> buf.buffer.getInt());
}
