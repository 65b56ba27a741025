// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

/**
 * Minecraft's Random is an interface; this stub extends java.util.Random instead.
 */
public class class_5819 extends Random {
    public static class_5819 method_43047() { return new class_5819(); }

    public float method_43057() { return nextFloat(); }
}
