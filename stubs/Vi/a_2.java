// Renamed-name hand-on (not project code): R8's `Vi.a_2.a(pattern)` is joda-time's
// DateTimeFormat.forPattern(pattern).
package Vi;

public final class a_2 {
    private a_2() {}

    public static org.joda.time.format.DateTimeFormatter a(String pattern) {
        return org.joda.time.format.DateTimeFormat.forPattern(pattern);
    }
}
