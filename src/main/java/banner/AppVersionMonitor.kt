package banner

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether this build of the app is older than the oldest the backend still accepts
 * ([updateRequired]): then the tab shell shows its forced-update sheet, which opens the store
 * (net/cylerel/app/ConnectionBannerKt). No code of the first commit reads the minimum version
 * (its VersionFirestoreModel is read by nothing), so nothing asks for an update yet.
 */
class AppVersionMonitor(@Suppress("UNUSED_PARAMETER") context: Context) {

    private val required = MutableStateFlow(false)

    val updateRequired: StateFlow<Boolean> = required.asStateFlow()

    /** The shell showed the prompt for the current requirement. */
    fun onPromptShown() {
        required.value = false
    }
}
