// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean spectator;
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512 = new class_1703();

    public boolean method_7325() { return spectator; }
    public class_1661 method_31548() { return inventory; }
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }

    /**
     * Spawns at the player's position, ignores retainOwnership, no throw.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) { world.method_8649(new class_1542(world, x, y, z, stack)); }
}
