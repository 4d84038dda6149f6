package E8;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the log adapter (LDLogAdapter); b_2 marks an adapter configured outside the SDK. */
public interface a_2 {
    interface b_2 {
    }
}
