package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the evaluator: b(key, evaluation) runs the evaluation (which answers the caller's default). */
public final class F_2 {
    public N_2 b(String key, N_2 evaluation) {
        return evaluation;
    }
}
