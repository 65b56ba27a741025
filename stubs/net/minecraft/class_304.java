// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

public class class_304 {
    private final int code;
    private int presses;

    /**
     * Ignores the id, type and category arguments.
     */
    public class_304(String id, class_3675.class_307 type, int code, String category) { this.code = code; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public void press(int key) {
        if (key == code) presses++;
    }
}
