package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

// Stand-in for Minecraft's PacketCodec
public record class_9139<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> getter, Function<T1, C> constructor) {
        return new class_9139<>((buf, value) -> codec.encoder.accept(buf, getter.apply(value)),
                buf -> constructor.apply(codec.decoder.apply(buf)));
    }
}
