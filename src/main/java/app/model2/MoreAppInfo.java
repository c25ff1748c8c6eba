/*
 * Serializable app record keeping name, packageName and path; label is not stored, and packageName
 * must be non-null in the four-argument constructor.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class MoreAppInfo implements Serializable {
    public String name;
    public String packageName;
    public String path;

    public MoreAppInfo() {
    }

    public MoreAppInfo(String name, String label, String packageName, String path) {
        Intrinsics.checkNotNullParameter(packageName, "package_name");
        this.name = name;
        this.path = path;
        this.packageName = packageName;
    }
}
