/*
 * Loads the stored guide and the USER_GUIDE flag, then copies them into view state.
 */
package app.guide

import androidx.lifecycle.viewModelScope
import app.featureflags.AnalyticsDefaults
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun UserGuideViewModel.loadUserGuide() {
    viewModelScope.launch {
        val guide = dao.getGuide()
        val featureFlagEnable = featureFlags[AnalyticsDefaults.USER_GUIDE]
        // Logs the popup as shown only when the flag is on and an unfinished guide asks for the
        // prompt.
        if (featureFlagEnable && guide != null && !guide.complete && guide.showPrompt) {
            analytics.log("ug_ai_incident_features_popup_shown")
        }

        // No stored guide yields false for both fields.
        state.update { old ->
            old.copy(
                userGuideEnabled = featureFlagEnable,
                isComplete = guide?.complete ?: false,
                showPrompt = guide?.showPrompt ?: false
            )
        }
    }
}
