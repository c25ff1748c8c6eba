package buffer;

/**
 * A collection of unused segments.
 * This pool is a thread-safe static singleton.
 */
public final class SegmentPool {
    /**
     * The maximum number of bytes to pool.
     */
    public static final long MAX_SIZE = 64 * 1024; // 64 KiB.

    /**
     * Singly-linked list of segments.
     */
    public static Segment head;

    /**
     * Total bytes in this pool.
     */
    public static long byteCount;

    /**
     * Returns {@code segment} to the pool unless it is shared or the pool is full.
     */
    public static void recycle(Segment segment) {
        // Only detached segments may be pooled; pop() clears both links.
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        // Shared arrays may still be read elsewhere, so they are never reused.
        if (segment.shared) {
            return; // This segment cannot be recycled.
        }
        synchronized (SegmentPool.class) {
            // With MAX_SIZE 65536 and SIZE 8192, at most eight segments are kept.
            if (byteCount + Segment.SIZE > MAX_SIZE) {
                return; // Pool is full.
            }
            byteCount += Segment.SIZE;
            segment.next = head;
            // Resetting makes a taken segment start empty.
            segment.pos = segment.limit = 0;
            head = segment;
        }
    }

    /**
     * Takes a segment from the pool, or creates a new one if the pool is empty.
     */
    public static Segment take() {
        synchronized (SegmentPool.class) {
            if (head != null) {
                Segment result = head;
                head = result.next;
                result.next = null;
                byteCount -= Segment.SIZE;
                return result;
            }
        }
        // Created outside the lock because it touches no pool state.
        return new Segment(); // Pool is empty.
    }
}
