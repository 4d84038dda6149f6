package app.guide

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun UserGuideViewModel.skipPrompt() {
    viewModelScope.launch {
        dao.updateCompletion("user_guide_ai_incident_features", false)
        analytics.log("ug_ai_incident_features_popup_skip")
        // The prompt is hidden only after the DAO write, so cancelling the write leaves it
        // showing.
        state.update { it.copy(showPrompt = false) }
    }
}
