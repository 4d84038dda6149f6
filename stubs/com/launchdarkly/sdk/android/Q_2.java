package com.launchdarkly.sdk.android;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the start-up listener: each started instance counts down, and the last one completes the
 * start-up future with the primary client.
 */
public final class Q_2 {
    public final AtomicInteger remaining;
    public final M_2<LDClient> future;
    public final LDClient primary;

    public Q_2(AtomicInteger remaining, M_2<LDClient> future, LDClient primary) {
        this.remaining = remaining;
        this.future = future;
        this.primary = primary;
    }

    public void a() {
        if (remaining.decrementAndGet() <= 0) {
            future.a(primary);
        }
    }
}
