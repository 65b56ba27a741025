// Stand-in for Minecraft's TagKey.
package net.minecraft;

public class class_6862 {
}
