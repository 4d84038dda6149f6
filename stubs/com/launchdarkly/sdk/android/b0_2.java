package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the per-environment store; a_2(mobileKey) gives the store of one environment. */
public final class b0_2 {
    public b0_2(e0_2 store, E8.Logger logger) {
    }

    public Object a_2(String mobileKey) {
        return mobileKey;
    }
}
