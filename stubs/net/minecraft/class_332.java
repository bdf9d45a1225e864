package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

// Stand-in for Minecraft's DrawContext: writes a line for each thing it would draw
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d colour %06X", text, x, y, color));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.getString(), centerX, y, color);
    }

    /**
     * Records only texture, position and size, ignoring u, v, texture size and the layer function.
     */
    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
        drawn.add(String.format("texture %s at %d,%d size %dx%d", texture, x, y, width, height));
    }
}
