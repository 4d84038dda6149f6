package banner

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.cylerel.app.posts.domain.VersionFirestoreModel

/**
 * Whether this build of the app is older than the oldest the backend still accepts
 * ([updateRequired]): then the tab shell shows its forced-update sheet, which opens the store
 * (net/cylerel/app/ConnectionBannerKt). The version document (VersionFirestoreModel) comes from the
 * app's store through [onVersion].
 */
class AppVersionMonitor(private val context: Context) {

    private val required = MutableStateFlow(false)

    val updateRequired: StateFlow<Boolean> = required.asStateFlow()

    /** The app's own version code. */
    val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )

    /** Compares the app's version code with the minimum the version document names. */
    fun onVersion(version: VersionFirestoreModel) {
        required.value = version.minAppVersion > versionCode
    }

    /** The shell showed the prompt for the current requirement. */
    fun onPromptShown() {
        required.value = false
    }
}
