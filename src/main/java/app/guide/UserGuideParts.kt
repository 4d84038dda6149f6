package app.guide

import analytics.NetworkMonitor
import app.featureflags.FeatureFlag
import app.featureflags.RuntimeBehaviour
import app.ui.compose.AsyncImageView
import app.userguide.UserGuideEntityDao
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.update

// The user guide view model's members under the names its steps (AcceptPromptCoroutine,
// CompleteCoroutine, LoadGuideCoroutine, NextStep, SkipPromptCoroutine) and GuideScreen use.

/** The stored guide (table user_guide). */
val UserGuideViewModel.dao: UserGuideEntityDao get() = userGuideDao

/** Where the guide's events are logged. */
val UserGuideViewModel.analytics: NetworkMonitor get() = networkMonitor

/** The feature flags (the guide is shown only while USER_GUIDE is on). */
val UserGuideViewModel.featureFlags: RuntimeBehaviour get() = runtimeBehaviour

/** Logs an analytics event by name. */
fun NetworkMonitor.log(event: String) = logEvent(event)

/** Whether the flag is on. */
operator fun RuntimeBehaviour.get(flag: FeatureFlag): Boolean = isFeatureEnabled(flag)

/** Marks the AI incident features guide complete (it is the guide `getGuide` reads). */
suspend fun UserGuideEntityDao.completeGuide() {
    updateCompletion("user_guide_ai_incident_features", true)
}

/** Goes back one step; the first step stays the first. */
fun UserGuideViewModel.prevStep() {
    state.update { old -> old.copy(currentStepIndex = maxOf(old.currentStepIndex - 1, 0)) }
}

/** The step's text (a string resource holding HTML). */
val UserGuideStep.descriptionRes: Int get() = message

/** The step's picture (a drawable resource). */
val UserGuideStep.imageUrl: Int get() = image

/** The step's picture, drawn as the image's placeholder (GuideScreen passes no URL). */
@Composable
operator fun AsyncImageView.invoke(url: String, modifier: Modifier, placeholderRes: Int?) =
    asyncImage(url, modifier, placeholderRes)
