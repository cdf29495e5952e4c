/*
 * Lists the artifacts with a display name and a cooldown in ticks; a cooldown of 0 marks a passive
 * artifact, which is never chosen for active use.
 */
package com.example.roguelite.artifact;

import java.util.Collection;

public enum ArtifactType {
    TALISMAN_DE_FORCE("Talisman de force", 0),
    FIOLE_DE_SOIN("Fiole de soin", 600);

    private final String displayName;
    private final int cooldownTicks;

    ArtifactType(String displayName, int cooldownTicks) {
        this.displayName = displayName;
        this.cooldownTicks = cooldownTicks;
    }

    public String getDisplayName() { return displayName; }
    public boolean isPassive() { return cooldownTicks == 0; }
    public int getCooldownTicks() { return cooldownTicks; }

    /**
     * Returns the first owned artifact that has a cooldown, in the collection's iteration order
     * (declaration order for an EnumMap key set), or null when only passive artifacts or none are
     * owned.
     */
    public static ArtifactType selected(Collection<ArtifactType> owned) { return owned.stream().filter(type -> type.cooldownTicks > 0).findFirst().orElse(null); }
}
