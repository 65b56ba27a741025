// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    /**
     * Each item is only a plain id and a max stack size.
     */
    public static final class_1792 field_8634 = new class_1792("ender_pearl", 16),
        field_8894 = new class_1792("blaze_rod", 64),
        field_8695 = new class_1792("gold_ingot", 64),
        field_8281 = new class_1792("obsidian", 64),
        field_22421 = new class_1792("crying_obsidian", 64),
        field_8620 = new class_1792("iron_ingot", 64),
        field_8397 = new class_1792("gold_nugget", 64),
        field_8155 = new class_1792("quartz", 64),
        field_8601 = new class_1792("glowstone_dust", 64),
        field_8814 = new class_1792("fire_charge", 64),
        field_8135 = new class_1792("magma_cream", 64),
        field_8067 = new class_1792("soul_sand", 64),
        field_8110 = new class_1792("gravel", 64);
}
