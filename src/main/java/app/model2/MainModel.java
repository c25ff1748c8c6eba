/*
 * Holds a title, description and two int values, with equality and hashing over all four; title
 * and desc must be non-null when constructed.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class MainModel {
    /**
     * Only background is final; title, desc and color can change after construction, which changes
     * the hash of an instance already stored in a hashed collection.
     */
    public final int background;
    public int color;
    public String desc;
    public String title;

    public MainModel(String title, String desc, int background, int color) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.title = title;
        this.desc = desc;
        this.background = background;
        this.color = color;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MainModel) {
                MainModel mainModel = (MainModel) other;
                if (Intrinsics.areEqual(this.title, mainModel.title) && Intrinsics.areEqual(this.desc, mainModel.desc) && this.background == mainModel.background && this.color == mainModel.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String title = this.title;
        int descHash = 0;
        int withTitle = (title != null ? title.hashCode() : 0) * 31;
        String desc = this.desc;
        if (desc != null) {
            descHash = desc.hashCode();
        }
        // Ints are added directly: with title and desc null, background 2 and color 3 give (2 *
        // 31) + 3 = 65.
        return ((((withTitle + descHash) * 31) + this.background) * 31) + this.color;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MainModel(title=");
        builder.append(this.title);
        builder.append(", desc=");
        builder.append(this.desc);
        builder.append(", bg=");
        builder.append(this.background);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(")");
        return builder.toString();
    }
}
