package app.data.converter;

import java.util.Date;

/**
 * Turns a stored epoch-millisecond timestamp into a Date.
 */
public final class DateConverter {
    private DateConverter() {
    }

    public static Date fromTimestamp(long value) {
        return new Date(value);
    }
}
