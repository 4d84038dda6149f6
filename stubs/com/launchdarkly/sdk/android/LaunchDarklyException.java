package com.launchdarkly.sdk.android;

/** Stand-in (the LaunchDarkly Android SDK is not served): the client's exception. */
public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
