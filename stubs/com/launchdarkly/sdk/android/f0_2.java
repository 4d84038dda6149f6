package com.launchdarkly.sdk.android;

import java.net.URI;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the default service URIs. The stand-in connects to none of them. */
public final class f0_2 {
    public static final URI a = URI.create("launchdarkly-standin:streaming");
    public static final URI b = URI.create("launchdarkly-standin:polling");
    public static final URI c = URI.create("launchdarkly-standin:events");

    private f0_2() {
    }
}
