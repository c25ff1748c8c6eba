/*
 * Holds one app's names, category, version, sizes, icon and checked state. It is filled either by
 * the eleven-argument constructor or field by field after the empty constructor. firstInstallTime
 * is not a constructor argument and is set only directly. toString joins six of the text and flag
 * fields with "##" and leaves out the sizes and the icon.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class AppInfo implements Serializable {

    public String appName;
    public String packageName;
    public Long size;
    public String category;

    public String label;
    public String version;

    public Drawable icon;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean checked;

    public Long cacheSize;

    public AppInfo() {
    }

    public Long dataSize;
    public Long totalSize;
    /** When the app was first installed, in milliseconds since the epoch; the install-time sort reads it. */
    public Long firstInstallTime;


    public AppInfo(String appName, String packageName, Long size, String category, String label, String version, Drawable icon, Boolean checked, Long cacheSize, Long dataSize, Long totalSize) {
        this.appName = appName;
        this.packageName = packageName;
        this.size = size;
        this.category = category;
        this.label = label;
        this.version = version;
        this.icon = icon;
        this.checked = checked;
        this.cacheSize = cacheSize;
        this.dataSize = dataSize;
        this.totalSize = totalSize;
    }


    @Override
    public String toString() {
        // For example, appName "Notes", packageName "a.b", category "Tools", label "Notes",
        // version "1.0" and checked true give "Notes##a.b##Tools##Notes##1.0##true". Null fields
        // print as "null".
        return appName + "##" + packageName + "##" + category + "##" + label + "##" + version + "##" + checked;
    }


}
