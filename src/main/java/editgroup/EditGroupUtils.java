/*
 * Static helpers for hashing, composer group handling and error logging, together with a
 * ListenerSet.Event whose invoke only casts its argument to p3.b_2.
 */
package editgroup;

import android.util.Log;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.media3.common.util.ListenerSet;

public final class EditGroupUtils implements ListenerSet.Event {
    /**
     * Example: value 0.0 hashes to 0, so with seed 7 and prime 31 the result is (0 + 7) * 31 =
     * 217; int overflow wraps around.
     */
    public static int combineHash(double value, int seed, int prime) {
        return (Double.hashCode(value) + seed) * prime;
    }

    public static ViewModelStoreOwner obtainViewModel(androidx.compose.runtime.Composer composer, int modelClassResId, androidx.compose.runtime.Composer changedFlags) {
        composer.endReplaceGroup();
        composer.startReplaceableGroup(modelClassResId);
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(changedFlags, 0);
    }

    public static void logError(String tag, String message, String deviceId) {
        // deviceId is the tag, so logError("a", "b", "T") logs "ab" under tag T.
        Log.e(deviceId, tag + message);
    }

    @Override
    public void invoke(Object resultHolder) {
        ((p3.b_2) resultHolder).getClass();
    }
}
