/*
 * Hooks the head of class_52's generateLoot through @ModifyVariable on its class_47 argument and
 * returns that argument as it was received in every case, config check included.
 */
package com.selrira.easyhardcore.mixin;

import com.selrira.easyhardcore.config.EasyHardcoreConfig;

import net.minecraft.class_47;
import net.minecraft.class_52;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_52.class)
public class LootTableMixin {

    @ModifyVariable(
        method = "generateLoot",
            at = @At("HEAD"),
        argsOnly = true
    )
    private class_47 modifyLootContext(class_47 context) {

        if (EasyHardcoreConfig.get().mobDropsEnabled) {

        }

        return context;
    }
}
