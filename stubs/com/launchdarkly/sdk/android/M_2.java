package com.launchdarkly.sdk.android;

import java.util.concurrent.CompletableFuture;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the future of client start-up; b(error) fails it, a(client) completes it. */
public final class M_2<T> extends CompletableFuture<T> {
    public void a(T value) {
        complete(value);
    }

    public void b(Throwable error) {
        completeExceptionally(error);
    }
}
