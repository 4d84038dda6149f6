package I8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the HTTP configuration (defaults). */
public final class h_2 {
}
