package app.model2;

public final class DeviceInfo {
    /**
     * This is a boxed Integer and may be null. Unboxing it then throws.
     */
    public Integer level;
    public String subtitle;
    public String title;
    public String health;
    public String status;

    public DeviceInfo(String key, String label, String summary, String note, String title, String subtitle, Integer level, Integer progress, Integer icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
        this.health = summary;
        this.status = note;
    }

    /** The temperature text. */
    public String getUnit() {
        return subtitle;
    }

    /** The voltage. */
    public Integer getVoltage() {
        return level;
    }
}
