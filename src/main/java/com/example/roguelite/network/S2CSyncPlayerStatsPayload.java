/*
 * Server-to-client snapshot of a player's run state: whether a run is active, a long list of stat
 * values and flags, and each owned artifact with its cooldown ticks. of builds it from
 * RunPlayerStats, filling only the fields those stats hold and leaving the rest at zero or false.
 * The codec writes all doubles, then all booleans, then the artifact pairs, and read rebuilds the
 * record by position, so write's arrays and read's indices must stay in step.
 */
package com.example.roguelite.network;

import com.example.roguelite.RogueliteMod;
import com.example.roguelite.artifact.ArtifactType;
import com.example.roguelite.combat.RunPlayerStats;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record S2CSyncPlayerStatsPayload(
        boolean inRun, double attackDamage, double armor, double maxHealth, int regen, double luck,
        double critChance, double critDamageBonus, double attackSpeed, int shield, int maxShield,
        double lifesteal, double moveSpeedBonus, double aoeSize, double eliteChance, double dodgeChance,
        double thornsPercent, double executeThresholdBonus, double critHealAmount, double damageLowHpBonus,
        double multishotChance, double comboDamagePercent, double armorPenPercent, double cleavePercent,
        double poisonDps, double rageGrowthPercent, double doubleHitChance, boolean critArmorPen,
        double arrowBouncePercent, double chargedShotBonus, double deadlyMarkBonus, double secondWindRegen,
        double healAuraHpPerMin, double fortifyPerWave, double damageAbsorptionPercent, double vampCritPercent,
        double eliteDamageBonus, double momentumBonus, boolean fireSword, boolean fireBow, double fireDamage,
        boolean fireCrit, boolean bleedSword, boolean bleedBow, double bleedDamage, boolean bleedCrit,
        boolean explodeOnKill, double healingEfficiency, Map<ArtifactType, Integer> artifacts) implements CustomPacketPayload {
    public static final Type<S2CSyncPlayerStatsPayload> TYPE = RogueliteMod.type("sync_player_stats");
    public static final StreamCodec<FriendlyByteBuf, S2CSyncPlayerStatsPayload> STREAM_CODEC =
            StreamCodec.of((buf, payload) -> payload.write(buf), S2CSyncPlayerStatsPayload::read);

    /**
     * Map.copyOf freezes the artifact cooldowns as they are now, so the countdown ArtifactManager
     * keeps running does not change a payload already built.
     */
    public static S2CSyncPlayerStatsPayload of(boolean inRun, RunPlayerStats s, Map<ArtifactType, Integer> artifacts) {
        return new S2CSyncPlayerStatsPayload(
                inRun, s.attackDamage, s.armor, s.maxHealth, 0, 0, s.critChance, 0, s.attackSpeed, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, s.fireSword,
                s.fireBow, 0, false, s.bleedSword, s.bleedBow, 0, false, false, 0, Map.copyOf(artifacts));
    }

    private void write(FriendlyByteBuf buf) {
        // Thirty-nine values in a fixed order; the int fields regen, shield and maxShield are
        // widened to double here and cast back in read.
        for (double value : new double[] {attackDamage, armor, maxHealth, regen, luck, critChance, critDamageBonus,
                attackSpeed, shield, maxShield, lifesteal, moveSpeedBonus, aoeSize, eliteChance, dodgeChance,
                thornsPercent, executeThresholdBonus, critHealAmount, damageLowHpBonus, multishotChance,
                comboDamagePercent, armorPenPercent, cleavePercent, poisonDps, rageGrowthPercent, doubleHitChance,
                arrowBouncePercent, chargedShotBonus, deadlyMarkBonus, secondWindRegen, healAuraHpPerMin,
                fortifyPerWave, damageAbsorptionPercent, vampCritPercent, eliteDamageBonus, momentumBonus, fireDamage,
                bleedDamage, healingEfficiency}) {
            buf.writeDouble(value);
        }
        // Nine flags, inRun first, matching the b array in read.
        for (boolean value : new boolean[] {inRun, critArmorPen, fireSword, fireBow, fireCrit, bleedSword, bleedBow,
                bleedCrit, explodeOnKill}) {
            buf.writeBoolean(value);
        }
        // Artifacts go as a count followed by ordinal and tick pairs: one healing vial at 600
        // ticks writes 1, 1, 600.
        buf.writeVarInt(artifacts.size());
        artifacts.forEach((type, ticks) -> buf.writeVarInt(type.ordinal()).writeVarInt(ticks));
    }

    private static S2CSyncPlayerStatsPayload read(FriendlyByteBuf buf) {
        // These sizes must match write: 39 doubles and 9 booleans.
        double[] d = new double[39];
        for (int i = 0; i < d.length; i++) d[i] = buf.readDouble();
        boolean[] b = new boolean[9];
        for (int i = 0; i < b.length; i++) b[i] = buf.readBoolean();
        Map<ArtifactType, Integer> artifacts = new EnumMap<>(ArtifactType.class);
        // Artifact ordinals index ArtifactType.values(), so both sides need the same enum order;
        // the result is a new EnumMap.
        for (int i = buf.readVarInt(); i > 0; i--) artifacts.put(ArtifactType.values()[buf.readVarInt()], buf.readVarInt());
        // Positional mapping back onto the record: d[3], d[8] and d[9] are cast to int for regen,
        // shield and maxShield, and b[1] through b[8] go to the flags in write's order.
        return new S2CSyncPlayerStatsPayload(b[0], d[0], d[1], d[2], (int) d[3], d[4], d[5], d[6], d[7],
                (int) d[8], (int) d[9], d[10], d[11], d[12], d[13], d[14], d[15], d[16], d[17], d[18], d[19],
                d[20], d[21], d[22], d[23], d[24], d[25], b[1], d[26], d[27], d[28], d[29], d[30], d[31], d[32],
                d[33], d[34], d[35], b[2], b[3], d[36], b[4], b[5], b[6], d[37], b[7], b[8], d[38], artifacts);
    }

    @Override
    public Type<S2CSyncPlayerStatsPayload> type() { return TYPE; }
}
