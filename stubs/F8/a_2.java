package F8;

import android.app.Application;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the reporter of the Android application's environment. */
public final class a_2 extends b_2 {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }
}
