/*
 * Static player helpers, each gated by an EasyHardcoreConfig flag and skipping players for whom
 * method_7325() is true. healPlayer and handleFireProtection are called from EasyHardcore's tick
 * loops every 25th and every 10th interval. reduceFireDamage and canRegenerate compute results
 * from the same flags.
 */
package com.selrira.easyhardcore.util;

import com.selrira.easyhardcore.config.EasyHardcoreConfig;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

public class HealthHelper {

    public static void healPlayer(class_3222 player) {
        
        if (!EasyHardcoreConfig.get().regenEnabled) {
            return;
        }

        if (player.method_7325()) {
            return;
        }

        float currentHealth = player.method_6032();
        float maxHealth = player.method_6063();

        // Heals by regenAmount only while below method_6063(); a player already at max is left
        // alone.
        if (currentHealth < maxHealth) {
            
            float healAmount = EasyHardcoreConfig.get().regenAmount;
            player.method_6025(healAmount);
        }
    }

    public static void handleFireProtection(class_3222 player) {

        if (!EasyHardcoreConfig.get().fireProtectionEnabled) {
            return;
        }

        if (player.method_7325()) {
            return;
        }

        if (player.method_5809()) {
            
            // Adds 1.0 on each call while method_5809() is true.
            player.method_6025(1.0f);

            int fireTicks = player.method_20802();
            // Example: 100 becomes 90, and any value of 20 or less is left unchanged.
            if (fireTicks > 20) {
                player.method_20803(fireTicks - 10);
            }
        }
    }

    public static float reduceFireDamage(float amount) {
        
        if (!EasyHardcoreConfig.get().fireProtectionEnabled) {
            return amount;
        }

        float reduction = EasyHardcoreConfig.get().fireDamageReduction;
        
        // Example: amount 4.0 with reduction 0.25 gives 3.0. A reduction of 1.0 gives 0, which is
        // raised to the 0.1 floor.
        float reducedAmount = amount * (1.0f - reduction);

        return Math.max(reducedAmount, 0.1f);
    }

    public static boolean canRegenerate(class_1657 player) {
        
        // Repeats healPlayer's three checks: regen enabled, method_7325() false, and health below
        // max.
        return EasyHardcoreConfig.get().regenEnabled && 
               !player.method_7325() && 
               player.method_6032() < player.method_6063();
    }
}
