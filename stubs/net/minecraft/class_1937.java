// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    /**
     * Tests positions only, ignoring entity size, unlike the game.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> box.contains(e) && predicate.test(e)).toList();
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
}
