/*
 * Maps a stored MonitorRecord to a MonitorSummary for display.
 */
package monitor

import app.monitor.dao3.MonitorDao
import app.monitor.dao3.MonitorRecord

class MonitorMapper(
    val monitorDao: MonitorDao,
) {

    companion object {
        /**
         * As a companion function it does not use monitorDao. Null name, description and location
         * become empty strings through orEmpty(), and every other field is copied as it is.
         */
        fun toSummary(
            monitor: MonitorRecord
        ): MonitorSummary {
            return MonitorSummary(
                monitorId = monitor.monitorId,
                name = monitor.name.orEmpty(),
                description = monitor.description.orEmpty(),
                location = monitor.location.orEmpty(),
                type = monitor.type,
                formId = monitor.formId,
                strategy = monitor.strategy,
                repeat = monitor.repeat,
                status = monitor.status,
                monitorStatus = monitor.monitorStatus,
                sensorIds = monitor.sensorIds,
                startDate = monitor.startDate,
                endDate = monitor.endDate,
                categoryIds = monitor.categoryIds,
            )
        }
    }

}
