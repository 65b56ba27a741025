// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 {
    public final class_1799[] slots = new class_1799[36];

    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : slots) {
            if (slot != null && slot.method_7909() == stack.method_7909()) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        // Puts the whole remainder in one empty slot, even past its max count.
        for (int i = 0; i < slots.length && !stack.method_7960(); i++) {
            if (slots[i] == null) {
                slots[i] = stack.method_7972();
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    public void method_5431() {}
}
