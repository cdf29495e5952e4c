/*
 * Mutable per-run stat totals for one player, all zero or false at creation; start bonuses,
 * augments and artifacts add to them, and WaveManager sends them to the client.
 */
package com.example.roguelite.combat;

public class RunPlayerStats {
    public double attackDamage;
    public double armor;
    public double maxHealth;
    public double critChance;
    public double attackSpeed;
    public boolean fireSword;
    public boolean bleedSword;
    public boolean fireBow;
    public boolean bleedBow;

    public void addAttackDamage(double amount) { attackDamage += amount; }
    public void addArmor(double amount) { armor += amount; }
    public void addMaxHealth(double amount) { maxHealth += amount; }
}
