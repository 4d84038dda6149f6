package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the environment reporter. */
public final class c_2 {
    public final E8.Logger logger;

    public c_2(E8.Logger logger) {
        this.logger = logger;
    }
}
