package com.launchdarkly.sdk.android;

import java.util.Map;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the client configuration (LDConfig); a holds the mobile keys by environment name. */
public final class U_2 {
    public final Map<String, String> a;
    public final H8.a_2 endpoints;
    public final t_2 events;
    public final q_2 dataSource;
    public final I8.h_2 http;
    public final r_2 persistence;
    public final boolean offline;
    public final E8.a_2 logAdapter;

    public U_2(Map<String, String> keys, H8.a_2 endpoints, t_2 events, q_2 dataSource, I8.h_2 http, r_2 persistence, boolean offline, E8.a_2 logAdapter) {
        this.a = keys;
        this.endpoints = endpoints;
        this.events = events;
        this.dataSource = dataSource;
        this.http = http;
        this.persistence = persistence;
        this.offline = offline;
        this.logAdapter = logAdapter;
    }
}
