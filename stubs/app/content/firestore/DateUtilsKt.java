package app.content.firestore;

import java.util.Date;
import org.joda.time.LocalDateTime;

/**
 * Renamed name (see stubs/NAMES.md): R8's merged facade of the app's small date helpers; this
 * holds the ones the built code calls. toLocalDateTime(date) is joda's LocalDateTime of the date in
 * the device's zone.
 */
public final class DateUtilsKt {
    private DateUtilsKt() {}

    public static LocalDateTime toLocalDateTime(Date date) {
        return LocalDateTime.fromDateFields(date);
    }
}
