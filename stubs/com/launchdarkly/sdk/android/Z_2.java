package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the store migration, run once at start-up (the stand-in has nothing to migrate). */
public final class Z_2 {
    private Z_2() {
    }

    public static void u0(e0_2 store, E8.Logger logger) {
    }
}
