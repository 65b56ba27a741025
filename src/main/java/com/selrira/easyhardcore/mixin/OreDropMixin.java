/*
 * Injects at the return of the block drop method so that, when the config flag is on, blocks
 * matching any of eight listed tags drop more items. Each returned stack is turned into a new
 * stack whose count is either tripled, if a random draw falls below the configured chance, or
 * doubled otherwise. The new list then replaces the method's result.
 */
package com.selrira.easyhardcore.mixin;

import com.selrira.easyhardcore.config.EasyHardcoreConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_47;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public class OreDropMixin {

    /**
     * Injecting at RETURN lets the usual drop list be built first, and cancellable is needed so
     * setReturnValue can replace it.
     */
    @Inject(method = "getDroppedStacks", at = @At("RETURN"), cancellable = true)
    private void modifyOreDrops(class_2680 state, class_47.class_48 builder, CallbackInfoReturnable<List<class_1799>> cir) {
        if (!EasyHardcoreConfig.get().oreDoubleDropEnabled) {
            return;
        }

        // 仅处理矿石方块（覆盖大部分原版矿石标签）
        class_2248 block = state.method_26204();
        // The checks stop at the first tag that matches, so any one of the eight tags marks the
        // block as an ore.
        boolean isOre = block.method_40142().method_40220(class_3481.field_28988)
                || block.method_40142().method_40220(class_3481.field_29195)
                || block.method_40142().method_40220(class_3481.field_23062)
                || block.method_40142().method_40220(class_3481.field_28990)
                || block.method_40142().method_40220(class_3481.field_29194)
                || block.method_40142().method_40220(class_3481.field_28991)
                || block.method_40142().method_40220(class_3481.field_28989)
                || block.method_40142().method_40220(class_3481.field_29193);
        if (!isOre) {
            return;
        }

        List<class_1799> originalDrops = cir.getReturnValue();
        // An empty list is left as returned, since there are no counts to scale.
        if (originalDrops.isEmpty()) {
            return;
        }

        // 掉落翻倍 或 概率变三倍
        class_5819 random = class_5819.method_43047();
        List<class_1799> newDrops = new ArrayList<>();
        for (class_1799 drop : originalDrops) {
            class_1799 newDrop = drop.method_7972();
            int count = newDrop.method_7947();
            
            // 基础翻倍
            int doubledCount = count * 2;
            
            // 根据配置的概率决定是否有额外的三倍
            float tripleChance = EasyHardcoreConfig.get().oreTripleDropChance;
            // Example: with a chance of 0.25 and a stack of 2, a draw below 0.25 gives 6, and any
            // other draw gives 4.
            if (random.method_43057() < tripleChance) {
                newDrop.method_7939(count * 3);
            } else {
                newDrop.method_7939(doubledCount);
            }
            
            newDrops.add(newDrop);
        }
        // The replacement list holds one stack for each original drop, in the same order.
        cir.setReturnValue(newDrops);
    }
}
