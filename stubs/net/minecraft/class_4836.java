// Stand-in for Minecraft's Piglin.
package net.minecraft;

public class class_4836 extends class_1309 {
    public void method_19540(boolean attacking) {}
}
