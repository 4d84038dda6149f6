package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the persistence configuration (defaults). */
public final class r_2 {
}
