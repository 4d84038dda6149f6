package app.home.feed

import java.util.Date
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * A form report of the home feed (HomeFeedTaskItem's form row): the form's name as title, the
 * monitor's location as subtitle; its task is the monitor [taskId] in the period [occurrenceId].
 * [sensor] is the proof sensor's name, when the report has one.
 */
class HomeFeedFormModel(
    label: String,
    createdAt: Date,
    user: UserSummaryDomainModel,
    val taskId: Long,
    val occurrenceId: Long,
    val title: String,
    val subtitle: String,
    val monitorName: String?,
    val progressStrategy: MonitorProgressCalculationStrategy,
    val sensor: String?,
) : FeedItem(label, createdAt, user) {
    /** The task's kind, as the click on the row reads it: the monitor's progress strategy. */
    val formType: MonitorProgressCalculationStrategy get() = progressStrategy
}

/** A sensor scan of the home feed (HomeFeedTaskItem's sensor row), with the same ids as a form report. */
class HomeFeedSensorModel(
    label: String,
    createdAt: Date,
    user: UserSummaryDomainModel,
    val taskId: Long,
    val occurrenceId: Long,
    val title: String,
    val subtitle: String,
    val sensor: String?,
) : FeedItem(label, createdAt, user)
