package com.launchdarkly.sdk.android;

import android.app.Application;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the persistent store (the stand-in keeps nothing). */
public final class e0_2 {
    public e0_2(Application application) {
    }
}
