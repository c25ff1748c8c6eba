package buffer;

/**
 * A segment of bytes in a linked list of segments.
 */
public final class Segment {
    /**
     * Data.
     */
    public final byte[] data;

    /**
     * The next byte to read.
     */
    public int pos;

    /**
     * The first byte past the readable data.
     */
    public int limit;

    /**
     * True if other segments or byte strings use the same byte array.
     */
    public boolean shared;

    /**
     * True if this segment owns the byte array and may write to it.
     */
    public boolean owner;

    /**
     * Next segment in a linked or circularly-linked list.
     */
    public Segment next;

    /**
     * Previous segment in a circularly-linked list.
     */
    public Segment prev;

    /**
     * A new segment starts empty with a SIZE-byte array that it owns, so writeTo may use it as a
     * sink and compact it.
     */
    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Wraps an existing array without copying it; pos and limit are indexes into data.
     */
    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */
    public final Segment pop() {
        // The successor is chosen before unlinking because a lone segment points at itself;
        // returning it would hand back a detached segment instead of signalling the empty list
        // with null.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list.
     * Returns the pushed segment.
     */
    public final Segment push(Segment segment) {
        // Needs this segment to be in a circular list already; with a null next, next.prev throws.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /**
     * Marks this segment as shared and returns a new segment that reads the same
     * byte array but does not own it.
     */
    public final Segment share() {
        // Marking the original shared stops writeTo from shifting this array's bytes to index 0
        // under the copy that still reads them.
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true /* shared */, false /* owner */);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to the end of {@code sink}.
     */
    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) throw new IllegalArgumentException();

        if (sink.limit + byteCount > SIZE) {
            // Not enough room after the sink's limit: shift its data to the start of its array.
            if (sink.shared) throw new IllegalArgumentException();
            if (sink.limit + byteCount - sink.pos > SIZE) throw new IllegalArgumentException();
            // Example: pos 5000, limit 8000, byteCount 1000 exceeds 8192, so 3000 bytes move to
            // index 0 and the append starts at 3000.
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }

    /** The size of all segments in bytes. */
    public static final int SIZE = 8192;
}
