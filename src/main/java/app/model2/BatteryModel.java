/*
 * Value holder for a battery reading and its running apps, with field-by-field equality and
 * hashing; the constructor throws if any argument is null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BatteryModel {
    public String health;
    public ArrayList<AppInfo> runningApps;
    public String percentage;
    public String voltage;

    public BatteryModel(String percentage, String health, String voltage, ArrayList<AppInfo> runningApps) {
        Intrinsics.checkNotNullParameter(percentage, "percentage");
        Intrinsics.checkNotNullParameter(health, "health");
        Intrinsics.checkNotNullParameter(voltage, "voltage");
        Intrinsics.checkNotNullParameter(runningApps, "runningApps");
        this.percentage = percentage;
        this.health = health;
        this.voltage = voltage;
        this.runningApps = runningApps;
    }

    /**
     * Intrinsics.areEqual compares null-safely through equals, so two models are equal when all
     * four fields match, runningApps element by element.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BatteryModel) {
                BatteryModel batteryModel = (BatteryModel) other;
                if (Intrinsics.areEqual(this.percentage, batteryModel.percentage) && Intrinsics.areEqual(this.health, batteryModel.health) && Intrinsics.areEqual(this.voltage, batteryModel.voltage) && Intrinsics.areEqual(this.runningApps, batteryModel.runningApps)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds fields as ((percentage * 31 + health) * 31 + voltage) * 31 + runningApps, with null
     * hashing to 0 and int overflow wrapping; for three null strings and an empty list the result
     * is 1, since an empty list hashes to 1.
     */
    public int hashCode() {
        String percentage = this.percentage;
        int appsHash = 0;
        int withPercentage = (percentage != null ? percentage.hashCode() : 0) * 31;
        String health = this.health;
        int withHealth = (withPercentage + (health != null ? health.hashCode() : 0)) * 31;
        String voltage = this.voltage;
        int withVoltage = (withHealth + (voltage != null ? voltage.hashCode() : 0)) * 31;
        ArrayList<AppInfo> runningApps = this.runningApps;
        if (runningApps != null) {
            appsHash = runningApps.hashCode();
        }
        return withVoltage + appsHash;
    }

    public String toString() {
        // The prefix text is used as written in the literal and does not match the class name.
        StringBuilder builder = new StringBuilder("BettryModel(percentage=");
        builder.append(this.percentage);
        builder.append(", health=");
        builder.append(this.health);
        builder.append(", voltage=");
        builder.append(this.voltage);
        builder.append(", runningApps=");
        builder.append(this.runningApps);
        builder.append(")");
        return builder.toString();
    }
}
