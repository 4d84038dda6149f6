/*
 * Turns one timeline query row into a view model for a timeline screen. The DAO supplies the dates
 * it finds before and after the row's date for this instance's sensor. Those two dates give the
 * row its date type and its position in the timeline. The row's content type then picks one of
 * three view models. Every branch loads the user profile, and only the fallback branch also
 * fetches a sensor tick and works out an entry status.
 */
package app.jalrotec

import app.content.firestore.getDateType
import app.content.firestore.getTimelinePosition
import app.monitor.data.JalroTecQueryModel
import net.cylerel.app.core.enums.TimelineContentType
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import java.util.Date

class JalroTecLambda(
    private val replyEntry: JalroTecUseCase,
    private val sensorId: Long
) {
    /**
     * The DAO lookups below use the constructor's sensorId, not the sensorId carried by the query
     * model.
     */
    suspend operator fun invoke(timelineUserPositionModel: JalroTecQueryModel): ITimelineViewModel {
        val previousTimelineDateModel = replyEntry.timelineDao.findPreviousDate(
            sensorId = sensorId,
            currentDate = timelineUserPositionModel.date
        )

        val nextTimelineDateModel = replyEntry.timelineDao.findNextDate(
            sensorId = sensorId,
            currentDate = timelineUserPositionModel.date
        )

        // The date type comes only from comparing the row's date with the next date model; the
        // previous date plays no part here.
        val dateType = getDateType(
            dateToCompare = timelineUserPositionModel.date,
            dateComparisonModel = nextTimelineDateModel
        )

        // The position needs both neighbours, so either lookup may return nothing at the ends of
        // the timeline, and that result is passed through as is.
        val timelineViewPosition = getTimelinePosition(
            previousJalroTecDateQueryModel = previousTimelineDateModel,
            dateModelToCompare = timelineUserPositionModel.date,
            nextDateModel = nextTimelineDateModel
        )

        // In every branch a null date falls back to the current time and a null monitor name
        // becomes an empty string.
        return when (timelineUserPositionModel.timelineType) {
            TimelineContentType.FORM -> {
                val userProfile =
                    replyEntry.userUseCase.getUser(
                        userId = timelineUserPositionModel.userId,
                        maybe = false,
                        false,
                    )

                // Each branch uses its own id prefix with the timeline id, so rows of different
                // types never share an id.
                ForceResetViewModel(
                    id = "JalroTecForm ${timelineUserPositionModel.timelineId}",
                    date = timelineUserPositionModel.date ?: Date(),
                    dateType = dateType,
                    timelineViewPosition = timelineViewPosition,
                    monitorName = timelineUserPositionModel.monitorName ?: "",
                    userProfile = userProfile
                )
            }

            TimelineContentType.SENSOR_SCAN -> {
                val userProfile =
                    replyEntry.userUseCase.getUser(
                        userId = timelineUserPositionModel.userId,
                        maybe = false,
                        false,
                    )

                AttachmentEntry(
                    id = "JalroTecZenreVo ${timelineUserPositionModel.timelineId}",
                    date = timelineUserPositionModel.date ?: Date(),
                    dateType = dateType,
                    timelineViewPosition = timelineViewPosition,
                    monitorName = timelineUserPositionModel.monitorName ?: "",
                    userProfile = userProfile
                )
            }

            else -> {
                // This fetch uses the query model's own sensorId rather than the one the lookups
                // above used.
                val sensor = replyEntry.sensorSyncRepository
                    .fetchSensorTick(sensorId = timelineUserPositionModel.sensorId)

                val userProfile =
                    replyEntry.userUseCase.getUser(
                        userId = timelineUserPositionModel.userId,
                        false,
                        false,
                    )

                // NOT_CLOSED is kept only for the entry's latest history row. For example,
                // timelineId 7 with lastHistoryIdForEntry 7 and status NOT_CLOSED gives
                // NOT_CLOSED, but lastHistoryIdForEntry 9 gives NONE.
                val entryStatus = if (timelineUserPositionModel.timelineId == timelineUserPositionModel.lastHistoryIdForEntry) {
                    if (timelineUserPositionModel.entryStatus == OnSiteEntryStatus.NOT_CLOSED) {
                        OnSiteEntryStatus.NOT_CLOSED
                    } else OnSiteEntryStatus.NONE
                } else OnSiteEntryStatus.NONE

                ForceResetState(
                    id = "JalroTecOnSite ${timelineUserPositionModel.timelineId}",
                    date = timelineUserPositionModel.date ?: Date(),
                    dateType = dateType,
                    timelineViewPosition = timelineViewPosition,
                    monitorName = timelineUserPositionModel.monitorName ?: "",
                    userProfile = userProfile,
                    accountName = timelineUserPositionModel.accountName ?: "",
                    tag = sensor,
                    entryStatus = entryStatus,
                    viewType = timelineUserPositionModel.historyEntryStatus
                )
            }
        }
    }
}
