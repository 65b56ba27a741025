/*
 * Sets up the server side of the mod. On initialization it loads EasyHardcoreConfig, then
 * registers three END_SERVER_TICK handlers, one AFTER_DEATH handler and a /duplicate command. The
 * tick handlers run only when server.method_3780() is a multiple of their interval. At every 25th
 * value HealthHelper.healPlayer runs for each player in method_14571(). At every 10th value
 * handleFireProtection runs, and so does the piglin trade loop when piglinTradeInstant is set. The
 * death drops and the trade loop share the static RANDOM, and the command doubles the main-hand
 * stack through duplicateItem.
 */
package com.selrira.easyhardcore;

import com.selrira.easyhardcore.config.EasyHardcoreConfig;
import com.selrira.easyhardcore.util.HealthHelper;

import java.util.List;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1545;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4836;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EasyHardcore implements ModInitializer {
    
    public static final String MOD_ID = "easyhardcore";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * One unseeded generator shared by the death handler, the trade loop and getPiglinReward, so
     * every roll comes from the same sequence.
     */
    private static final Random RANDOM = new Random();
    
    @Override
    public void onInitialize() {
        LOGGER.info("EasyHardcore - Chargé avec succès !");
        LOGGER.info("Auteur: Jorvik");

        // Loaded before any handler is registered; each handler calls EasyHardcoreConfig.get() on
        // every run instead of caching values, so they always see the loaded config.
        EasyHardcoreConfig.load();

        registerEvents();

        registerCommands();
    }

    private void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("duplicate")
                .executes(context -> {
                    // method_44023() gives null for a source that is not a player, and the null
                    // check turns that case into a no-op.
                    class_3222 player = context.getSource().method_44023();
                    
                    if (player != null) {
                        duplicateItem(player);
                    }
                    
                    // Reports success (1) even when nothing was duplicated.
                    return 1;
                })
            );
        });
    }

    /**
     * Doubles the main-hand count, capped at method_7914(), and hands any excess back as a
     * separate copy so the total is still exactly double.
     */
    private void duplicateItem(class_3222 player) {
        class_1799 mainHand = player.method_6047();

        // An empty hand returns before the sync calls at the end, so nothing is touched.
        if (mainHand.method_7960()) {
            return;
        }

        int currentCount = mainHand.method_7947();
        int maxCount = mainHand.method_7914();

        int newCount = currentCount * 2;

        // Example: with 40 held and a max of 64, newCount is 80, added is 24, the hand becomes 64
        // and remaining is 16, so 80 items exist in total.
        if (newCount > maxCount) {
            // Fill the held stack and hand out the overflow as a separate stack
            int added = maxCount - currentCount;
            mainHand.method_7939(maxCount);
            int remaining = currentCount - added;
            
            if (remaining > 0) {
                // The copy keeps the held stack's item and data, and only its count is replaced.
                class_1799 newStack = mainHand.method_7972();
                newStack.method_7939(remaining);

                // If method_7394 cannot fit the copy into the inventory, it is dropped through
                // method_7328 instead.
                if (!player.method_31548().method_7394(newStack)) {
                    player.method_7328(newStack, false);
                }
            }
        } else {
            mainHand.method_7939(newCount);
        }

        // Both calls run after either branch changes the count.
        player.field_7512.method_7623();

        player.method_31548().method_5431();
    }

    private void registerEvents() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (server.method_3780() % 25 == 0) {
                for (class_3222 player : server.method_3760().method_14571()) {
                    HealthHelper.healPlayer(player);
                }
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (server.method_3780() % 10 == 0) {
                for (class_3222 player : server.method_3760().method_14571()) {
                    HealthHelper.handleFireProtection(player);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // This one flag gates both drop rules below.
            if (!EasyHardcoreConfig.get().mobDropsEnabled) return;
            
            class_3218 world = (class_3218) entity.method_37908();

            // Both conditions must hold: the entity is a class_1560 and method_6065() is a
            // class_1657. A death with no such attacker gives no drop.
            if (entity instanceof class_1560 && entity.method_6065() instanceof class_1657) {
                
                if (RANDOM.nextFloat() < 0.80f) {
                    // nextInt(3) yields 0 to 2, so the count is 2 to 4. The same range is used for
                    // the second drop.
                    int count = 2 + RANDOM.nextInt(3);
                    class_1799 pearls = new class_1799(class_1802.field_8634, count);
                    // Spawned 0.5 above the entity's position.
                    class_1542 itemEntity = new class_1542(world, 
                        entity.method_23317(), 
                        entity.method_23318() + 0.5, 
                        entity.method_23321(), 
                        pearls);

                    itemEntity.method_6988();
                    world.method_8649(itemEntity);
                }
            }

            if (entity instanceof class_1545 && entity.method_6065() instanceof class_1657) {

                // 75% chance here, against 80% for the first rule. Both rules are checked, but
                // only for their own entity type.
                if (RANDOM.nextFloat() < 0.75f) {
                    int count = 2 + RANDOM.nextInt(3);
                    class_1799 rods = new class_1799(class_1802.field_8894, count);
                    class_1542 itemEntity = new class_1542(world, 
                        entity.method_23317(), 
                        entity.method_23318() + 0.5, 
                        entity.method_23321(), 
                        rods);

                    itemEntity.method_6988();
                    world.method_8649(itemEntity);
                }
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!EasyHardcoreConfig.get().piglinTradeInstant) return;
            
            // The config check comes first, so when the feature is off the interval test is never
            // reached.
            if (server.method_3780() % 10 != 0) return;
            
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1799 mainHand = player.method_6047();

                if (mainHand.method_7909() != class_1802.field_8695) continue;

                // Searches a box grown by 4.0 around the player's bounding box, keeping only
                // piglins where method_5805() is true and method_6109() is false.
                List<class_4836> piglins = player.method_37908().method_8390(class_4836.class, 
                    player.method_5829().method_1014(4.0),
                    piglin -> piglin.method_5805() && !piglin.method_6109());

                for (class_4836 piglin : piglins) {
                    // Stop trading once the held gold is used up
                    if (mainHand.method_7960()) break;

                    // Each nearby piglin rolls 40% on its own, so one pass can consume several
                    // items when several piglins are in range.
                    if (RANDOM.nextFloat() < 0.40f) {
                        
                        // One item is taken before the reward is checked, so it is spent on every
                        // successful roll.
                        mainHand.method_7934(1);

                        class_1799 reward = getPiglinReward();

                        if (!reward.method_7960()) {
                            // If method_7270 does not take the reward, it is dropped through
                            // method_7328.
                            if (!player.method_7270(reward)) player.method_7328(reward, false);

                            player.method_5783(class_3417.field_22266, 1.0f, 1.0f);

                            piglin.method_19540(true);
                            piglin.method_19540(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds all twelve stacks, each with its own random count, and then picks one uniformly, so
     * each call draws from RANDOM thirteen times. For example, 1 + nextInt(3) gives 1 to 3 and 4 +
     * nextInt(8) gives 4 to 11.
     */
    private class_1799 getPiglinReward() {
        
        class_1799[] rewards = {
            new class_1799(class_1802.field_8634, 1 + RANDOM.nextInt(3)),
            
            new class_1799(class_1802.field_8281, 1 + RANDOM.nextInt(3)),
            
            new class_1799(class_1802.field_22421, 1 + RANDOM.nextInt(2)),
            
            new class_1799(class_1802.field_8620, 2 + RANDOM.nextInt(4)),
            
            new class_1799(class_1802.field_8695, 2 + RANDOM.nextInt(4)),
            
            new class_1799(class_1802.field_8397, 4 + RANDOM.nextInt(8)),
            
            new class_1799(class_1802.field_8155, 2 + RANDOM.nextInt(4)),
            
            new class_1799(class_1802.field_8601, 2 + RANDOM.nextInt(4)),
            
            new class_1799(class_1802.field_8814, 1 + RANDOM.nextInt(2)),

            new class_1799(class_1802.field_8135, 1 + RANDOM.nextInt(2)),

            new class_1799(class_1802.field_8067, 2 + RANDOM.nextInt(4)),
            
            new class_1799(class_1802.field_8110, 4 + RANDOM.nextInt(8))
        };
        
        return rewards[RANDOM.nextInt(rewards.length)];
    }
}
