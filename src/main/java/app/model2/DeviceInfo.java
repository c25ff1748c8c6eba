package app.model2;

public final class DeviceInfo {
    /**
     * This is a boxed Integer and may be null. Unboxing it then throws.
     */
    public Integer level;
    public String subtitle;
    public String title;

    public DeviceInfo(String key, String label, String summary, String note, String title, String subtitle, Integer level, Integer progress, Integer icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
    }
}
