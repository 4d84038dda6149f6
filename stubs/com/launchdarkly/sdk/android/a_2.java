package com.launchdarkly.sdk.android;

import android.app.Application;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the task executor. */
public final class a_2 {
    public final Application application;

    public a_2(Application application, c_2 environment, E8.Logger logger) {
        this.application = application;
    }
}
