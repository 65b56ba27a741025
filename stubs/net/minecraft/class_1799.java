// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return count; }
    public int method_7914() { return item.maxCount(); }
    public void method_7939(int count) { this.count = count; }
    /**
     * Copies item and count only; the game's copy also keeps components.
     */
    public class_1799 method_7972() { return new class_1799(item, count); }
    public class_1792 method_7909() { return item; }
    public void method_7934(int amount) { count -= amount; }

    @Override
    public String toString() { return method_7960() ? "empty" : count + " " + item.id(); }
}
