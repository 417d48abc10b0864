// Stand-in for Minecraft's ClickableWidget: a box with state that hovers, renders and takes clicks.
package net.minecraft;

public abstract class class_339 {
    private final int x;
    private final int y;
    public int field_22758;
    public int field_22759;
    public boolean field_22764 = true;
    public boolean field_22763 = true;
    protected boolean field_22762;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean method_49606() {
        return field_22762;
    }

    private boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            field_22762 = contains(mouseX, mouseY);
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !field_22763 || !field_22764 || !contains(mouseX, mouseY)) {
            return false;
        }
        // Unlike Minecraft's widget, an accepted click plays no button sound before the click
        // handler runs.
        method_25348(mouseX, mouseY);
        return true;
    }

    public abstract void method_25348(double mouseX, double mouseY);
}
