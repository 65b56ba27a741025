// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.ArrayList;
import net.minecraft.class_3324;

public class MinecraftServer {
    /**
     * Advanced only by Main's tick.
     */
    public int ticks;
    private final class_3324 playerManager = new class_3324(new ArrayList<>());

    public int method_3780() { return ticks; }
    public class_3324 method_3760() { return playerManager; }
}
