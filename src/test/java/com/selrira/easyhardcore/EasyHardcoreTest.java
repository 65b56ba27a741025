/*
 * Exercises the mod through Main's text harness. Setup deletes the config, starts the mod once and
 * checks that the defaults were written, and each test reloads the config and resets the player
 * and world first. Each line goes through play, and since playAll keeps only the last summary,
 * expect checks the state after its final line.
 */
package com.selrira.easyhardcore;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selrira.easyhardcore.config.EasyHardcoreConfig;
import com.selrira.easyhardcore.util.HealthHelper;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EasyHardcoreTest {
    static final Path CONFIG = Path.of("config", "easyhardcore.json");

    @BeforeAll
    static void startWritesTheConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        start();
        assertTrue(Files.readString(CONFIG).contains("\"regenEnabled\": true"));
    }

    @BeforeEach
    void reset() {
        EasyHardcoreConfig.load();
        player.health = 20;
        player.method_20803(0);
        player.spectator = false;
        player.mainHand = new class_1799(null, 0);
        Arrays.fill(player.method_31548().slots, null);
        world.entities.clear();
    }

    static String playAll(String... lines) {
        String state = "";
        for (String line : lines) state = play(line);
        return state;
    }

    static void expect(String state, String... lines) {
        assertTrue(playAll(lines).contains(state));
    }

    @Test
    void regeneration() {
        // Expects 20 − 5 = 15 to reach 16 within 25 ticks, then no further gain once the player is
        // toggled into spectator.
        expect("health 16.0", "hurt 5", "tick 25");
        expect("health 16.0", "spectator", "tick 25");
    }

    @Test
    void fireProtection() {
        EasyHardcoreConfig.get().regenEnabled = false;
        // With regen off, expects fire to fall from 100 to 80 in ten ticks, though the harness
        // itself removes only one per tick.
        expect("health 16.0, fire 80", "hurt 5", "fire 100", "tick 10");
        assertEquals(2, HealthHelper.reduceFireDamage(4));
        assertEquals(0.1f, HealthHelper.reduceFireDamage(0.1f));
    }

    @Test
    void mobDrops() {
        class_1560 enderman = new class_1560();
        enderman.world = world;
        for (int i = 0; i < 20; i++) ServerLivingEntityEvents.AFTER_DEATH.invoker().accept(enderman, null);
        assertEquals(0, world.entities.size());
        // Repeating then splitting gives 40 kill lines, because split drops the trailing empty
        // string; each ground stack must be 2 to 4 pearls or rods.
        String state = playAll("kill enderman,kill blaze,".repeat(20).split(","));
        assertTrue(state.matches(".*ground \\[([234] (ender_pearl|blaze_rod)(, )?)+]")
            && state.contains("pearl") && state.contains("rod"));
    }

    @Test
    void piglinTrade() {
        expect("hand 10 gold_ingot, inventory []", "piglin baby", "give gold_ingot 10", "tick 500");
        Arrays.fill(player.method_31548().slots, new class_1799(class_1802.field_8110, 64));
        assertFalse(playAll("piglin", "tick 500").contains("ground []"));
    }

    @Test
    void duplicate() {
        expect("hand empty", "/duplicate");
        expect("hand 20 gold_ingot, inventory []", "give gold_ingot 10", "key 71");
        // Ender pearls stack to 16 here, so doubling 10 gives 20: 16 stay in hand and 4 go to the
        // inventory; once every slot is full of gravel, those 4 land on the ground.
        expect("hand 16 ender_pearl, inventory [4 ender_pearl]", "give ender_pearl 10", "/duplicate");
        Arrays.fill(player.method_31548().slots, new class_1799(class_1802.field_8110, 64));
        expect("ground [4 ender_pearl]", "give ender_pearl 10", "/duplicate");
    }

    @Test
    void oreDrops() {
        EasyHardcoreConfig.get().oreTripleDropChance = 0;
        playAll("mine iron_ore", "mine stone");
        EasyHardcoreConfig.get().oreTripleDropChance = 1;
        play("mine gold_ore");
        EasyHardcoreConfig.get().oreDoubleDropEnabled = false;
        // Ground items pile up across the four mines: chance 0 gives the doubled iron, stone stays
        // single, chance 1 triples the gold, and iron with doubling off drops 1.
        expect("ground [2 raw_iron, 1 cobblestone, 3 raw_gold, 1 raw_iron]", "mine iron_ore");
    }

    @Test
    void config() throws Exception {
        Files.writeString(CONFIG, "{\"regenEnabled\": false}");
        EasyHardcoreConfig.load();
        assertFalse(EasyHardcoreConfig.get().regenEnabled);
        Files.writeString(CONFIG, "not json");
        EasyHardcoreConfig.load();
        assertTrue(EasyHardcoreConfig.get().regenEnabled);
    }
}
