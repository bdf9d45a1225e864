package net.fabricmc.loader.api;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Fabric Loader
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final Set<String> mods = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * True only for ids put in mods.
     */
    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }
}
