// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1309 attacker;
    public boolean baby;
    public class_1799 mainHand = new class_1799(null, 0);

    public float method_6032() { return health; }
    public float method_6063() { return 20; }
    /**
     * Heals even dead entities; max health is fixed at 20.
     */
    public void method_6025(float amount) { health = Math.min(health + amount, method_6063()); }
    public class_1309 method_6065() { return attacker; }
    public boolean method_6109() { return baby; }
    public class_1799 method_6047() { return mainHand; }
    public boolean method_5805() { return health > 0; }
}
