/*
 * Lists the permanent shop entries with a label, a price in coins per purchase, and whether each
 * is a one-time unlock. The declaration order matters: ordinals index PlayerMeta's saved array,
 * the shop payload's levels and the shop screen rows, so reordering shifts saved levels onto other
 * entries.
 */
package com.example.roguelite.meta;

public enum ShopEntry {
    COIN_BONUS("Bonus de coins", 20, false),
    REVIVE("Revive", 50, false),
    START_ARMOR("Armure de depart", 15, false),
    START_HEALTH("PV de depart", 15, false),
    START_CRIT("Crit de depart", 15, false),
    START_ARTIFACT("Artefact de depart", 40, true),
    ARCHER("Classe Archer", 30, true),
    CHAD("Classe CHAD", 60, true);

    public final String label;
    public final int price;
    /**
     * True means a single purchase moves the level from 0 to 1 and no further purchase is
     * accepted.
     */
    public final boolean unlock;

    ShopEntry(String label, int price, boolean unlock) {
        this.label = label;
        this.price = price;
        this.unlock = unlock;
    }
}
