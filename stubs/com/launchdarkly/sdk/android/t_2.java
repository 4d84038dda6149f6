package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the events configuration (the int is its flush setting). */
public final class t_2 {
    public final int a;

    public t_2(int a) {
        this.a = a;
    }
}
