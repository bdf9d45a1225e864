package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.function.Function;

// Stand-in for DataFixerUpper's RecordCodecBuilder: one field
public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public Codec<O> apply(Instance<O> instance, Function<F, O> constructor) {
        // A missing field is decoded from null; DataFixerUpper fails with a missing-key error.
        return new Codec<>(value -> Map.of(name, codec.encoder().apply(getter.apply(value))),
                data -> constructor.apply(codec.decoder().apply(((Map<?, ?>) data).get(name))));
    }

    public static class Instance<O> {
        public <F> RecordCodecBuilder<O, F> group(RecordCodecBuilder<O, F> field) {
            return field;
        }
    }
}
