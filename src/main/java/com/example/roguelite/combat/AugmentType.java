/*
 * Defines the augments a player can take after clearing a wave, each with a label, an optional
 * class restriction and an effect that changes the player's run stats. offer draws three different
 * augments from those allowed for a class.
 */
package com.example.roguelite.combat;

import java.util.*;
import java.util.function.Consumer;

public enum AugmentType {
    FORCE("Force : +2 AD", null, stats -> stats.addAttackDamage(2)),
    CARAPACE("Carapace : +10 armure", null, stats -> stats.addArmor(10)),
    VITALITE("Vitalite : +4 PV max", null, stats -> stats.addMaxHealth(4)),
    PRECISION("Precision : +5% crit", null, stats -> stats.critChance += 5),
    FRENESIE("Frenesie : +0.2 vitesse ATK", null, stats -> stats.attackSpeed += 0.2),
    EPEE_DE_FEU("Epee de feu", RunClassType.SWORDSMAN, stats -> stats.fireSword = true),
    EPEE_DE_SANG("Epee de sang", RunClassType.SWORDSMAN, stats -> stats.bleedSword = true),
    ARC_DE_FEU("Arc de feu", RunClassType.ARCHER, stats -> stats.fireBow = true),
    ARC_DE_SANG("Arc de sang", RunClassType.ARCHER, stats -> stats.bleedBow = true);

    private final String displayName;
    private final RunClassType classType;
    /**
     * Changes the stats object in place, so applying the same augment again stacks it.
     */
    private final Consumer<RunPlayerStats> effect;

    AugmentType(String displayName, RunClassType classType, Consumer<RunPlayerStats> effect) {
        this.displayName = displayName;
        this.classType = classType;
        this.effect = effect;
    }

    public String getDisplayName() { return displayName; }
    public void apply(RunPlayerStats stats) { effect.accept(stats); }

    /**
     * The pool is every augment with no class plus those of the given class, shuffled, and its
     * first three are copied into an immutable list. A swordsman draws from 7 candidates, a CHAD
     * from the 5 generic ones; subList needs at least three in the pool.
     */
    public static List<AugmentType> offer(RunClassType type) {
        List<AugmentType> pool = new ArrayList<>();
        for (AugmentType augment : values()) {
            if (augment.classType == null || augment.classType == type) {
                pool.add(augment);
            }
        }
        Collections.shuffle(pool);
        return List.copyOf(pool.subList(0, 3));
    }
}
