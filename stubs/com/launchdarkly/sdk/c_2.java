package com.launchdarkly.sdk;

/** Renamed name: ContextKind constants; b is the served ContextKind.DEFAULT ("user"). */
public final class c_2 {
    public static final ContextKind b = ContextKind.DEFAULT;

    private c_2() {
    }
}
