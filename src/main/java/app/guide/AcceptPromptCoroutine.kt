/*
 * On accepting the prompt, passes the guide key and false to the dao, then logs acceptance and
 * first step seen.
 */
package app.guide

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun UserGuideViewModel.acceptPrompt() {
    viewModelScope.launch {
        dao.updateCompletion("user_guide_ai_incident_features", false)
        analytics.log("ug_ai_incident_features_popup_accept")
        analytics.log("ug_ai_incident_features_seen_step_1")
    }
}
