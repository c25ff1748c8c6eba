/*
 * Static helpers used by the segment code: an unchecked byte-range comparison and an offset/count
 * bounds check, plus a UTF-8 charset constant.
 */
package buffer;

import java.nio.charset.Charset;

public final class Util {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns true if {@code byteCount} bytes of both arrays, starting at the
     * given positions, are equal.
     */
    public static boolean rangeEquals(byte[] segmentData, int segmentPos, byte[] bytes, int bytesOffset,
            int byteCount) {
        // Does no bounds checking; callers must make sure both ranges fit their arrays.
        for (int i = 0; i < byteCount; i++) {
            if (segmentData[i + segmentPos] != bytes[i + bytesOffset])
                return false;
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) < 0 is true when either value is negative. size - offset <
        // byteCount avoids the overflow that offset + byteCount could cause. Example: size 10,
        // offset 4, byteCount 7 fails because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
