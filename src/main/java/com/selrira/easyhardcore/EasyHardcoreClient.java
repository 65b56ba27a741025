/*
 * Client side of the duplicate feature. It registers one key binding whose key code comes from the
 * config's duplicateKey. At the end of each client tick it sends the "duplicate" command once for
 * each queued press, so the server command does the actual work.
 */
package com.selrira.easyhardcore;

import com.selrira.easyhardcore.config.EasyHardcoreConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class EasyHardcoreClient implements ClientModInitializer {

    /**
     * Set once in registerKeyBindings and read by the tick handler, which is why
     * onInitializeClient registers the key before the tick handler.
     */
    private static class_304 duplicateKeyBinding;

    @Override
    public void onInitializeClient() {
        EasyHardcore.LOGGER.info("EasyHardcore Client - Chargé !");

        registerKeyBindings();

        registerClientEvents();
    }

    private void registerKeyBindings() {
        // Loaded here because the key code has to be known when the binding is built.
        EasyHardcoreConfig.load();

        int keyCode = EasyHardcoreConfig.get().duplicateKey;

        duplicateKeyBinding = new class_304(
            "key.easyhardcore.duplicate",
            class_3675.class_307.field_1668,
            keyCode,
            "category.easyhardcore"
        );

        KeyBindingHelper.registerKeyBinding(duplicateKeyBinding);
    }

    private void registerClientEvents() {

        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Skips ticks with no field_1724, which also keeps the field_3944 access below from
            // running on null.
            if (client.field_1724 == null) return;

            // Each key press sends the server-side /duplicate command
            while (duplicateKeyBinding.method_1436()) {
                client.field_1724.field_3944.method_45731("duplicate");
            }
        });
    }
}
