/*
 * Holds one battery reading for display, with level, temperature, health and status as text and
 * voltage as a number.
 */
package app.model2;

public final class BatteryInfo {
    public Integer voltage;
    public String temperature;
    public String level;
    public String health;
    public String status;

    /**
     * Keeps only five of the nine arguments; present, technology, scale and percentage are not
     * stored.
     */
    public BatteryInfo(String present, String technology, String health, String status, String level, String temperature, Integer voltage, Integer scale, Integer percentage) {
        this.level = level;
        this.temperature = temperature;
        this.voltage = voltage;
        this.health = health;
        this.status = status;
    }
}
