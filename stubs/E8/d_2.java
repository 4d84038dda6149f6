package E8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, an adapter that passes on messages at or above a level (Logs.level). */
public final class d_2 implements a_2 {
    public final a_2 adapter;
    public final E8.b_2 level;

    public d_2(a_2 adapter, E8.b_2 level) {
        this.adapter = adapter;
        this.level = level;
    }
}
