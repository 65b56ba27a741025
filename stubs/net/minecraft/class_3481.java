// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public class class_3481 {
    /**
     * Tags here are identity-only, with no ids.
     */
    public static final class_6862 field_28988 = new class_6862(),
        field_23062 = new class_6862(),
        field_29195 = new class_6862(),
        field_28990 = new class_6862(),
        field_29194 = new class_6862(),
        field_28991 = new class_6862(),
        field_28989 = new class_6862(),
        field_29193 = new class_6862();
}
