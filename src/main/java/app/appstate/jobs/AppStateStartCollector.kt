/*
 * When invoked, it observes the upload-hub-events flag, drops repeated values and passes each
 * change to UploadHubToggleCollector, suspending while the flow emits.
 */
package app.appstate.jobs

import app.featureflags.AnalyticsDefaults
import kotlinx.coroutines.flow.distinctUntilChanged
import net.cylerel.app.core.features.appstate.AppStateController

class AppStateStartCollector(private val controller: AppStateController) {
    suspend operator fun invoke() {
        // react to changes in feature flags
        controller.featureFlags.observe(AnalyticsDefaults.UPLOAD_HUB_EVENTS).distinctUntilChanged()
            .collect(UploadHubToggleCollector)
    }
}
