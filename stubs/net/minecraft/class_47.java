// Stand-in for Minecraft's LootContext and its builder.
package net.minecraft;

public class class_47 {
    public static class class_48 {}
}
