package editgroup;

import android.util.Log;

import androidx.lifecycle.T_2;

public final class EditGroupUtils implements l3.k_2.a_2 {
    /**
     * Example: value 0.0 hashes to 0, so seed 5 with prime 31 gives (0 + 5) * 31 = 155. Larger
     * sums wrap on int overflow.
     */
    public static int combineHash(double value, int seed, int prime) {
        return (Double.hashCode(value) + seed) * prime;
    }

    public static T_2 obtainViewModel(androidx.compose.runtime.Composer composer, int modelClassResId, androidx.compose.runtime.Composer changedFlags) {
        composer.endReplaceGroup();
        composer.startReplaceableGroup(modelClassResId);
        return d3.a_2.a(changedFlags);
    }

    public static void logError(String tag, String message, String deviceId) {
        // deviceId becomes the log tag, and tag plus message form the text.
        Log.e(deviceId, tag + message);
    }

    @Override
    public void invoke(Object resultHolder) {
        ((p3.b_2) resultHolder).getClass();
    }
}
