package com.launchdarkly.sdk.android;

import java.util.concurrent.CompletableFuture;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, a future that is already done. */
public final class X_2<T> extends CompletableFuture<T> {
    public X_2(T value) {
        complete(value);
    }
}
