/*
 * Serializable cache entry, enabled by default; the four-argument constructor keeps name, file and
 * size but not path.
 */
package app.model2;

import java.io.File;
import java.io.Serializable;

public final class CacheItem implements Serializable {
    public boolean enabled = true;
    public File file;
    public String name;
    public Long size;

    public CacheItem() {
    }

    public CacheItem(String name, File file, String path, Long size) {
        this.name = name;
        this.file = file;
        this.size = size;
    }

}
