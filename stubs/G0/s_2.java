package G0;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the client's shared reference counter (held in LDClient.y). */
public final class s_2 {
    public int count;
}
