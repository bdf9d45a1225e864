package com.mojang.serialization;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

// Stand-in for DataFixerUpper's Codec: to and from plain maps, strings and numbers
public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
    public static final Codec<String> STRING = new Codec<>(value -> value, data -> (String) data);
    public static final Codec<Integer> INT = new Codec<>(value -> value, data -> ((Number) data).intValue());

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>(map -> {
            Map<Object, Object> data = new HashMap<>();
            map.forEach((k, v) -> data.put(keys.encoder.apply(k), values.encoder.apply(v)));
            return data;
        }, data -> {
            // Data that is not a map fails with ClassCastException below, where DataFixerUpper
            // returns an error result instead.
            Map<K, V> map = new HashMap<>();
            ((Map<?, ?>) data).forEach((k, v) -> map.put(keys.decoder.apply(k), values.decoder.apply(v)));
            return map;
        });
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
