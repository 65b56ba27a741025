// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public class_1937 world;
    public double x, y, z;
    private int fireTicks;

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_238 method_5829() { return new class_238(x, y, z, 0); }
    public boolean method_5809() { return fireTicks > 0; }
    public int method_20802() { return fireTicks; }
    public void method_20803(int ticks) { fireTicks = ticks; }
    /**
     * Prints the sound id instead of playing it; volume and pitch are ignored.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) { System.out.println("sound " + sound.id()); }
}
