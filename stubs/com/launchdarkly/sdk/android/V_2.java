package com.launchdarkly.sdk.android;

import java.util.concurrent.CompletableFuture;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, a future that has already failed. */
public final class V_2<T> extends CompletableFuture<T> {
    public V_2(Throwable error) {
        completeExceptionally(error);
    }
}
