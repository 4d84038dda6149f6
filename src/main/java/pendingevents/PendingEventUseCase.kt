package pendingevents

import app.prefs.AppPreferences

/**
 * What PendingEventsLambda reads for a queued operation: the signed-in user ([prefs]: tenantId is the
 * tenant, currentUserId the user's id) and the dates and names of [dao].
 */
class PendingEventUseCase(dao: PendingEventDao, val prefs: AppPreferences) {
    val formSummaryDao = dao
    val monitorDao = dao
    val sensorDao = dao
}
