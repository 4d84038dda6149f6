package F8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the environment reporter the client reads (the first link of the chain). */
public interface c_2 {
}
