// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;

public class ServerLivingEntityEvents {
    /**
     * Source is Object; listeners are BiConsumers.
     */
    public static final Event<BiConsumer<class_1309, Object>> AFTER_DEATH = new Event<>(listeners -> (entity, source) -> listeners.forEach(l -> l.accept(entity, source)));
}
