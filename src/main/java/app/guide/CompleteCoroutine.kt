/*
 * Marks the guide complete in the dao, logs completion, then sets isComplete, which GuideBody
 * watches to navigate back.
 */
package app.guide

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun UserGuideViewModel.complete() {
    viewModelScope.launch {
        dao.completeGuide()
        analytics.log("ug_ai_incident_features_complete")
        state.update {
            it.copy(isComplete = true)
        }
    }
}
