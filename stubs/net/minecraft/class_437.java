package net.minecraft;

// Stand-in for Minecraft's Screen
public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws only background; Minecraft's Screen also draws its added widgets.
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.drawn.add("background");
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
