package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the data-source (streaming) configuration. */
public final class q_2 {
    public final int a;

    public q_2(int a) {
        this.a = a;
    }
}
