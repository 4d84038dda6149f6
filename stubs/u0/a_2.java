// Renamed-name hand-on (not project code): R8's `u0.a_2.a(message)` is the outlined throw of
// foundation-layout's `requirePrecondition`.
package u0;

public final class a_2 {
    private a_2() {}

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
