package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the context decorator; a(context) gives the context the client evaluates for. */
public final class o_2 {
    public o_2(b0_2 store, F8.c_2 environment, E8.Logger logger) {
    }

    public LDContext a(LDContext context) {
        return context;
    }
}
