/*
 * Serializable record of a file with its name, path and byte size, compared and hashed on all four
 * fields; the constructor rejects a null name, file or path.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;

public final class FilesModel implements Serializable {
    public String name;
    public String path;
    public long size;
    public File file;

    public FilesModel(String name, File file, String path, long size) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(path, "path");
        this.name = name;
        this.file = file;
        this.path = path;
        this.size = size;
    }

    /**
     * File equality uses File.equals, which compares abstract paths, not file contents.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilesModel) {
                FilesModel filesModel = (FilesModel) other;
                if (Intrinsics.areEqual(this.name, filesModel.name) && Intrinsics.areEqual(this.file, filesModel.file) && Intrinsics.areEqual(this.path, filesModel.path) && this.size == filesModel.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((name * 31 + file) * 31 + path) * 31 + Long.hashCode(size), nulls counting 0;
     * Long.hashCode folds the high 32 bits into the low ones, so a size of 5 adds 5.
     */
    public int hashCode() {
        String name = this.name;
        // The null checks matter because the fields are public and can be reassigned after
        // construction.
        int pathHash = 0;
        int withName = (name != null ? name.hashCode() : 0) * 31;
        File file = this.file;
        int withFile = (withName + (file != null ? file.hashCode() : 0)) * 31;
        String path = this.path;
        if (path != null) {
            pathHash = path.hashCode();
        }
        return ((withFile + pathHash) * 31) + Long.hashCode(this.size);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FilesModel(name=");
        builder.append(this.name);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(")");
        return builder.toString();
    }
}
