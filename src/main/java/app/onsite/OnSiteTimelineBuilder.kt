/*
 * Turns one stored on-site entity into a timeline item. It derives the entry status, looks up the
 * entity's sensor and user, and bundles them with the date type, position and previous date the
 * caller supplies.
 */
package app.onsite

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import sensor.upload.SensorSyncRepository
import storage.OnSiteEntity
import storage.id
import storage.clientId
import app.monitor.dao4.OnSiteHistoryDao
import app.user2.UserUseCase2

class OnSiteTimelineBuilder(
    @JvmField val onSiteHistoryDao: OnSiteHistoryDao,
    val sensorRepository: SensorSyncRepository,
    val userRepository: UserUseCase2
) {
    suspend fun buildTimeline(
        timelineEntity: OnSiteEntity,
        prevOnSiteDate: Date?,
        dateType: TimelineDateType,
        timelinePosition: TimelinePosition
    ): OnSiteTimelineDomainModel {
        // Only the client's own entry keeps a NOT_CLOSED status
        val entryStatus = if (timelineEntity.id == timelineEntity.clientId) {
            if (timelineEntity.entryStatus == OnSiteEntryStatus.NOT_CLOSED) {
                // An entry keeps NOT_CLOSED only when its id equals its clientId; for example, id
                // 5 with clientId 7 becomes NONE even if it is stored as NOT_CLOSED.
                OnSiteEntryStatus.NOT_CLOSED
            } else {
                OnSiteEntryStatus.NONE
            }
        } else {
            OnSiteEntryStatus.NONE
        }
        // A missing entity date falls back to the current time, so the model's date is never null.
        val entityDate = timelineEntity.date ?: Date()
        val sensorDiskModel = sensorRepository.fetchSensorTick(timelineEntity.sensorId)
        val user = userRepository.getUser(timelineEntity.userId, false, false)
        // The model's date comes from the entity, while prevOnSiteDate is whatever the caller
        // passed, unchanged.
        val timeline = OnSiteTimelineDomainModel(
            timelineEntity.id,
            sensorDiskModel,
            user,
            entryStatus,
            timelineEntity.historyEntryStatus,
            entityDate,
            timelineEntity.accountName,
            dateType,
            timelinePosition,
            prevOnSiteDate
        )

        return timeline
    }
}
