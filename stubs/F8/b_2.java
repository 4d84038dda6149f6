package F8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, a link of the environment-reporter chain; a is the next link. */
public abstract class b_2 implements c_2 {
    public b_2 a;
}
