package F8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the reporter of the SDK's own defaults (last link of the chain). */
public final class d_2 extends b_2 {
}
