package net.minecraft;

// Stand-in for Minecraft's MinecraftClient
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return new class_1041();
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Fills the screen's fields but skips init, which Minecraft's setScreen calls.
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = field_1772;
            screen.field_22789 = method_22683().method_4486();
            screen.field_22790 = method_22683().method_4502();
        }
    }
}
