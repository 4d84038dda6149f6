package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDValue;

/**
 * Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, one boolean flag evaluation with the caller's default; c() is its value: the
 * value set for the flag (LDClient.flags), else the caller's default.
 */
public final class N_2 {
    public final LDClient client;
    public final String key;
    public final boolean defaultValue;

    public N_2(LDClient client, String key, boolean defaultValue) {
        this.client = client;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object c() {
        return LDValue.of(LDClient.flags.getOrDefault(key, defaultValue));
    }
}
