package app.torlavia

import app.formreport.data.FormReportDao
import app.monitor.db.PeriodDao
import app.period.PeriodModelHelper
import app.period.PeriodState
import app.prefs.AppPreferences
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.Flow

/**
 * The progress of a form task (progressFor): each page of the form with the period's sent report
 * on it, its sender, whether it was late, and the signed-in user's draft while the period runs.
 */
class TorlaViaProgressUseCase(
    val periodDao: PeriodDao,
    private val periodHelper: PeriodModelHelper,
    val formReportDao: FormReportDao,
    val userRepository: UserUseCase2,
    private val preferences: AppPreferences,
) {
    /** The signed-in user, whose unsent reports are drafts. */
    val currentUserId: Long
        get() = preferences.currentUserId

    /** Where the period's state comes from: this use case, over the period helper. */
    val periodFlowSource: TorlaViaProgressUseCase
        get() = this

    fun observePeriodById(periodId: Long): Flow<PeriodState> = periodHelper.periodFlow(periodId)
}
