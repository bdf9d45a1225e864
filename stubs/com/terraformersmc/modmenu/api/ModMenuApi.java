package com.terraformersmc.modmenu.api;

// Stand-in for Mod Menu's entrypoint
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
