// Stand-in for Minecraft's Box.
package net.minecraft;

/**
 * Centred cube, not two corners.
 */
public record class_238(double x, double y, double z, double size) {
    public class_238 method_1014(double v) { return new class_238(x, y, z, size + v); }

    boolean contains(class_1297 e) { return Math.abs(e.x - x) <= size && Math.abs(e.y - y) <= size && Math.abs(e.z - z) <= size; }
}
