/*
 * Presents the first byteCount bytes of a buffer's segment chain as one read-only byte string
 * without copying them. The constructor records each segment's byte array, its cumulative end
 * offset and its start position in that array, and marks each source segment shared;
 * Segment.writeTo and SegmentPool.recycle check that flag before compacting or reusing an array.
 * Random access and range comparisons binary-search the cumulative offsets to find the segment
 * holding a position, then turn the position into an index inside that segment's array. Methods
 * with no segment-aware path copy everything into a flat ByteString through toByteArray and
 * forward the call to it.
 */
package buffer;

import java.util.Arrays;

/**
 * An immutable byte string composed of segmented byte arrays.
 */
public final class SegmentedByteString extends ByteString {
    /**
     * The byte arrays of the segments this string is made of.
     */
    public transient final byte[][] segments;

    /**
     * The cumulative end offset of each segment, followed by each segment's
     * start position in its byte array.
     */
    public transient final int[] segmentOffsets;

    /**
     * Walks the chain from buffer.head twice: the first pass counts the segments needed to cover
     * byteCount so both arrays can be sized, and the second fills them. Example: readable lengths
     * 5 and 8 with byteCount 10 give segmentOffsets {5, 10, pos0, pos1}.
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);

        // Throws ArrayIndexOutOfBoundsException when byteCount is negative or larger than
        // buffer.size, so neither loop can run past the chain.
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        int offset = 0;
        int segmentCount = 0;

        Segment s = buffer.head;
        while (offset < byteCount) {
            if (s.limit == s.pos) throw new AssertionError("s.limit == s.pos"); // Empty segment.

            offset += s.limit - s.pos;
            segmentCount++;
            s = s.next;
        }

        this.segments = new byte[segmentCount][];
        this.segmentOffsets = new int[segmentCount * 2];

        offset = 0;
        segmentCount = 0;

        s = buffer.head;
        while (offset < byteCount) {
            segments[segmentCount] = s.data;
            offset += s.limit - s.pos;

            // Despite sharing more bytes, only report having up to byteCount.
            if (offset > byteCount) offset = byteCount;

            segmentOffsets[segmentCount] = offset;
            // Start positions sit in the second half, so index s and index segments.length + s
            // describe the same segment.
            segmentOffsets[segments.length + segmentCount] = s.pos;
            // This string reads these arrays from now on, so the segments are flagged as shared.
            s.shared = true;
            segmentCount++;
            s = s.next;
        }
    }

    @Override
    public String d() {
        // Each forwarding method below allocates and fills a fresh flat copy on every call.
        return toByteString().d();
    }

    @Override
    public byte[] internalArray() {
        return toByteArray();
    }

    @Override
    public String l() {
        return toByteString().l();
    }

    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public ByteString A() {
        return toByteString().A();
    }

    @Override
    public String C() {
        return toByteString().C();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public byte getByte(int pos) {
        // Bounds-checks pos against the total size. The byte's index is its distance from the
        // segment's start offset plus the segment's start position in its array. Example with
        // segmentOffsets {5, 10, 3, 0}: pos 7 falls in segment 1, which starts at offset 5, so the
        // index is 7 - 5 + 0 = 2.
        Util.checkOffsetAndCount(segmentOffsets[segments.length - 1], pos, 1);
        int s = segmentIndex(pos);
        int segmentPos = (s == 0) ? 0 : segmentOffsets[s - 1];
        int segmentOffset = segmentOffsets[segments.length + s];
        return segments[s][(pos - segmentPos) + segmentOffset];
    }

    @Override
    public int size() {
        return segmentOffsets[segments.length - 1];
    }

    /**
     * Returns the index of the segment that contains the byte at {@code pos}.
     */
    public final int segmentIndex(int pos) {
        // Search for the segment at pos+1. We're looking for exact matches plus the one
        // segment that contains pos.
        int i = Arrays.binarySearch(segmentOffsets, 0, segments.length, pos + 1);
        // A miss returns -(insertion point) - 1, so ~i gives the first segment whose end offset is
        // greater than pos. Example with end offsets {5, 10}: pos 4 searches for 5 and finds index
        // 0; pos 5 searches for 6 and gets insertion point 1.
        return i >= 0 ? i : ~i;
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[segmentOffsets[segments.length - 1]];
    
        int segmentOffset = 0;
        int segmentCount = segments.length;
        // pos holds the previous segment's end offset, so limit - pos is the length of the current
        // segment's slice.
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            int segmentPos = segmentOffsets[segmentCount + s];
            int limit = segmentOffsets[s];
            System.arraycopy(segments[s], segmentPos, result, segmentOffset, limit - pos);
            segmentOffset += limit - pos;
            pos = limit;
        }

        return result;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // An out-of-range request on either side returns false instead of throwing.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        // Starts at the segment holding offset. segmentOffset + segmentLimit is that segment's end
        // offset, so each step compares the smaller of the bytes still to check and the bytes left
        // in the segment, then moves on to the next segment at its start.
        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = (s == 0) ? 0 : segmentOffsets[s - 1];
            int segmentPos = segmentOffsets[segments.length + s];

            int segmentLimit = segmentOffsets[s] - segmentOffset;
            int limit = Math.min(byteCount, segmentOffset + segmentLimit - offset);

            if (!Util.rangeEquals(segments[s], (offset - segmentOffset) + segmentPos, other, otherOffset,
                    limit)) return false;

            offset += limit;
            otherOffset += limit;
            byteCount -= limit;
            s++;
        }

        return true;
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Only this string's range is checked here. Each segment slice is passed to other's
        // array-taking rangeEquals, with other's offset first.
        if (offset < 0 || offset > size() - byteCount) return false;

        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = (s == 0) ? 0 : segmentOffsets[s - 1];
            int segmentPos = segmentOffsets[segments.length + s];

            int segmentLimit = segmentOffsets[s] - segmentOffset;
            int limit = Math.min(byteCount, segmentOffset + segmentLimit - offset);

            if (!other.rangeEquals(otherOffset, segments[s], (offset - segmentOffset) + segmentPos,
                    limit))
                return false;

            offset += limit;
            otherOffset += limit;
            byteCount -= limit;
            s++;
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on size and byte content, not on how either string is split into
        // segments.
        return o == this
                || (o instanceof ByteString
                && ((ByteString) o).size() == size()
                && rangeEquals(0, (ByteString) o, 0, size()));
    }

    @Override
    public int hashCode() {
        // The value is cached in the inherited hashCode field, and 0 means not yet computed, so
        // content whose hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) return result;

        result = 1;
    
        int segmentCount = segments.length;
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int segmentPos = segmentOffsets[segmentCount + s];
            int limit = segmentOffsets[s];
            // Walks each slice from its array start for limit - pos bytes. Bytes are folded in
            // order with result = 31 * result + b, starting from 1.
            for (int i = segmentPos, len = limit - pos + segmentPos; i < len; i++) {
                result = 31 * result + segment[i];
            }
            pos = limit;
        }

        return this.hashCode = result;
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    /**
     * Writes the contents of this byte string to the internal data structure of
     * {@code buffer}.
     */
    @Override
    public void write(Buffer buffer) {
        // Appends one new segment per stored slice to the end of buffer's circular list. Each new
        // segment is shared and not an owner, so the buffer reads the same arrays without copying
        // them.
        int segmentCount = segments.length;
        int pos = 0;
        for (int s = 0; s < segmentCount; s++) {
            int segmentPos = segmentOffsets[segmentCount + s];
            int limit = segmentOffsets[s];
            int segmentSize = limit - pos;

            Segment segment = new Segment(segments[s], pos = segmentPos, pos + segmentSize, true, false);
            // An empty buffer gets a one-element circle that points at itself. Otherwise head.prev
            // is the tail, so pushing after it appends.
            if (buffer.head == null) {
                buffer.head = segment.prev = segment.next = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            pos = limit;
        }

        // After the loop pos is the last end offset, which is this string's total size.
        buffer.size += pos;
    }
}
