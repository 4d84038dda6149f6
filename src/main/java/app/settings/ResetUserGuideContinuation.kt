/*
 * Stores the AI incident features guide entry as incomplete, with its prompt set to show again.
 */
package app.settings

import app.userguide.UserGuideEntity

internal suspend fun SettingsViewModel.resetUserGuideEntry() {
    userGuideDao.insertGuide(
        UserGuideEntity(
            id = "user_guide_ai_incident_features",
            complete = false,
            showPrompt = true,
        )
    )
}
