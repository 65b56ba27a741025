// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Set;

/**
 * Tags here are fixed at construction, unlike Minecraft's data-loaded block tags.
 */
public class class_2248 {
    private final Set<class_6862> tags;

    public class_2248(class_6862... tags) { this.tags = Set.of(tags); }

    public class_6880 method_40142() { return tags::contains; }
}
