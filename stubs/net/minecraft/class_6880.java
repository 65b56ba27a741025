// Stand-in for Minecraft's RegistryEntry.
package net.minecraft;

public interface class_6880 {
    boolean method_40220(class_6862 tag);
}
