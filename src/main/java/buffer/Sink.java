package buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Destination for bytes; write consumes the bytes it takes from source.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Removes {@code byteCount} bytes from {@code source} and appends them to this sink.
     */
    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    @Override
    void close() throws IOException;
}
