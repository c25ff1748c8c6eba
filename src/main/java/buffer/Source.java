package buffer;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplier of bytes; read may deliver fewer than byteCount.
 */
public interface Source extends Closeable{
    /**
     * Reads up to {@code byteCount} bytes from this source into {@code sink} and
     * returns the number read.
     */
    long read(Buffer sink, long byteCount) throws IOException;

    @Override
    void close() throws IOException;
}
