package com.mapbox.common.module.cronet;

import android.util.Log;

/**
 * Stand-in for the Mapbox Maps SDK's network engine (not served): {@code b} is the failure hook that
 * an R8-merged app class hands a Play services task failure to; it logs it.
 */
public final class LazyEngine {
    private LazyEngine() {}

    public static void b(Exception exception) {
        Log.w("LazyEngine", "engine task failed", exception);
    }
}
