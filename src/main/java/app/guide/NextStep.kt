/*
 * Advances the current step, clamped to the last index, and tracks the furthest step reached.
 */
package app.guide

import kotlinx.coroutines.flow.update

fun UserGuideViewModel.nextStep() {
    state.update { old ->
        val nextIndex = minOf(old.currentStepIndex + 1, old.steps.lastIndex)
        // Highest step index reached so far
        val lastSeen = maxOf(old.lastStepIndex, nextIndex)
        // Logs only on first reaching a step; a lastSeen of 2 logs seen_step_3.
        if (lastSeen != old.lastStepIndex) {
            analytics.log("ug_ai_incident_features_seen_step_${lastSeen + 1}")
        }
        old.copy(currentStepIndex = nextIndex, lastStepIndex = lastSeen)
    }
}
