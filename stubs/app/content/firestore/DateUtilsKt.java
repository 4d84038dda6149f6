package app.content.firestore;

import java.util.Date;
import org.joda.time.LocalDateTime;

/**
 * Renamed name (see stubs/NAMES.md): R8's merged facade of the app's small date helpers; this
 * holds the ones the built code calls. toLocalDateTime(date) is joda's LocalDateTime of the date in
 * the device's zone; bytesToString(id) an NFC tag's id in hex.
 */
public final class DateUtilsKt {
    private DateUtilsKt() {}

    public static LocalDateTime toLocalDateTime(Date date) {
        return LocalDateTime.fromDateFields(date);
    }

    /** The app's logo for the colour theme (the home top bar's title). */
    public static int getLogoRes(net.cylerel.app.core.Theme theme) {
        return theme == net.cylerel.app.core.Theme.DARK ? net.cylerel.app.R.drawable.logo_dark : net.cylerel.app.R.drawable.logo;
    }

    /**
     * An NFC tag's id as the app shows and sends it (a badge id, a tag's serial): its bytes in
     * upper-case hex, two digits each, in order.
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(String.format("%02X", b));
        }
        return out.toString();
    }
}
