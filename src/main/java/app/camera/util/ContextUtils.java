/*
 * Builds an application-level context that still carries the device and attribution tag of the
 * context passed in, using platform calls that exist only on newer API levels.
 */
package app.camera.util;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class ContextUtils {
    // Returns the application context, carrying over the caller's device id and attribution tag
    public static Context getDeviceAwareContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int sdkInt = Build.VERSION.SDK_INT;
        // Device ids exist from API 34. A new context is made only when the ids differ, so a
        // caller whose id matches gets the plain application context.
        if (sdkInt >= 34) {
            int deviceId = DeviceContextApi.getDeviceIdOf(context);
            if (deviceId != DeviceContextApi.getDeviceIdOf(applicationContext)) {
                applicationContext = DeviceContextApi.createDeviceContext(applicationContext, deviceId);
            }
        }
        if (sdkInt >= 30) {
            String attributionTag = AttributionContextApi.getAttributionTagOf(context);
            // This builds on the result of the device step, so both settings carry over.
            // Objects.equals treats two null tags as equal and then skips the extra context.
            if (!Objects.equals(attributionTag, AttributionContextApi.getAttributionTagOf(applicationContext))) {
                return AttributionContextApi.createAttributionContext(applicationContext, attributionTag);
            }
        }
        return applicationContext;
    }

    /**
     * Each newer-API call sits in its own small class and is reached only after the matching
     * SDK_INT check.
     */
    public static final class DeviceContextApi {
        public static Context createDeviceContext(Context context, int deviceId) {
            return context.createDeviceContext(deviceId);
        }

        public static int getDeviceIdOf(Context context) {
            return context.getDeviceId();
        }
    }

    public static final class AttributionContextApi {
        public static Context createAttributionContext(Context context, String attributionTag) {
            return context.createAttributionContext(attributionTag);
        }

        public static String getAttributionTagOf(Context context) {
            return context.getAttributionTag();
        }
    }
}
