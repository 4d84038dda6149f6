package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in (the LaunchDarkly Android SDK is not served): the client with the members the app's
 * start-up code (app/featureflags/LaunchDarklyProvider) uses. It connects to nothing; a flag answers
 * the value set for it in [flags] (the project's flag settings on the service; none by default),
 * else the caller's default (see F_2, N_2).
 * Statics: w = the instances by environment, x = context decorator, y = shared counter, z = lock;
 * l(config) sets up and returns the logger, f() returns it. Instance: a.f = current context,
 * c = connectivity (D1 starts it), d = start-up state, f = evaluator, g(context) identifies.
 */
public class LDClient {
    public static final Object z = new Object();
    public static Map<String, LDClient> w;
    public static o_2 x;
    public static Object y;
    /** The flags' values set for the project (key to value); the start command or a test sets them. */
    public static final Map<String, Boolean> flags = new java.util.concurrent.ConcurrentHashMap<>();
    private static final E8.Logger LOGGER = new E8.Logger();

    public final Current a = new Current();
    public final Connectivity c = new Connectivity();
    public final State d = new State();
    public final F_2 f = new F_2();
    public final String mobileKey;
    public final String environment;

    public LDClient(a_2 executor, F8.c_2 environmentReporter, c_2 environment, Object store, LDContext context, U_2 config, String mobileKey, String environmentName) {
        this.a.f = context;
        this.mobileKey = mobileKey;
        this.environment = environmentName;
    }

    public static E8.Logger l(U_2 config) {
        return LOGGER;
    }

    public static E8.Logger f() {
        return LOGGER;
    }

    /** Identify: the client evaluates for this context from now on. */
    public void g(LDContext context) {
        a.f = context;
    }

    public static final class Current {
        public LDContext f;
    }

    public static final class Connectivity {
        public void D1(LDContext context) {
        }
    }

    /** n = closed, m = started; e(online, listener) starts the instance and tells the listener. */
    public static final class State {
        public final AtomicBoolean n = new AtomicBoolean(false);
        public final AtomicBoolean m = new AtomicBoolean(false);

        public boolean e(boolean online, Q_2 listener) {
            listener.a();
            return true;
        }
    }
}
