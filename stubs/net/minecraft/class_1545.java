// Stand-in for Minecraft's Blaze.
package net.minecraft;

public class class_1545 extends class_1309 {
}
