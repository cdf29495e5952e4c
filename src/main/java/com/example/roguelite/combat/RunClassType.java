/*
 * Classes a player can hold for a run.
 */
package com.example.roguelite.combat;

public enum RunClassType {
    SWORDSMAN,
    ARCHER,
    CHAD
}
