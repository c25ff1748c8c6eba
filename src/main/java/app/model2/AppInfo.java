/*
 * Serializable placeholder whose constructor only checks that packageName is non-null, throwing
 * otherwise, and keeps none of its arguments.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class AppInfo implements Serializable {
    public AppInfo(String name, String label, String packageName, Drawable icon) {
        Intrinsics.checkNotNullParameter(packageName, "package_name");
    }
}
