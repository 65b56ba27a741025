// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public interface class_634 {
    void method_45731(String command);
}
