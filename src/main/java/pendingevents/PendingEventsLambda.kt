/*
 * Converts one queued RemoteOperation into a PendingEvent that can be placed on a timeline. invoke
 * first reads the earliest and latest form-summary dates for the current tenant and user around
 * the operation's creation date. From those it derives a date type and a timeline position that
 * every result shares. It then branches on the operation type, parses the JSON payload into an API
 * model and resolves display names through the monitor or sensor DAOs held by the use case. Each
 * branch returns a specific Sync subtype built from the operation's uuid, creation date, date type
 * and position.
 */
package pendingevents

import app.content.firestore.getDateType
import app.content.firestore.getTimelinePosition
import app.network.api.MoshiJson
import app.database.remoteoperation.RemoteOperation
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import net.cylerel.app.core.network.model.event.EventApiModel
import net.cylerel.app.core.network.model.event.IncidentEventApiModel

class PendingEventsLambda(private val useCase: PendingEventUseCase) {

    /**
     * The operator modifier lets callers run the lambda as lambdaInstance(operation). Every branch
     * ends in a PendingEvent, so the when expression is the return value.
     */
    suspend operator fun invoke(operation: RemoteOperation) : PendingEvent {

        // Both bounds are queried with the same tenant, user and operation date, so the
        // position below places this operation between them.
        val firstDate = useCase.formSummaryDao.findFirstDate(useCase.prefs.tenantId, useCase.prefs.currentUserId, operation.createdDate)
        val lastDate = useCase.formSummaryDao.findLastDate(useCase.prefs.tenantId, useCase.prefs.currentUserId, operation.createdDate)
        // Only the last bound feeds the date type, while the position below uses both bounds
        // around the creation date.
        val dateType = getDateType(operation.createdDate, lastDate)
        val position = getTimelinePosition(firstDate, operation.createdDate, lastDate)

        return when (operation.type) {
            RemoteOperationType.EVENT_REPORT -> {

                // The parsed model is nullable; a null model or a missing id falls back to 0L, so
                // the lookup still runs with that id instead of failing here.
                val model = MoshiJson.fromJson(EventApiModel::class.java, operation.payload)
                val name = useCase.monitorDao.findNameById(model?.monitorId ?: 0L)
                SyncEventReport(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    name
                )
            }
            RemoteOperationType.EVENT_SENSOR_SCAN -> {

                val model = MoshiJson.fromJson(EventApiModel::class.java, operation.payload)
                // Scan events resolve only the sensor; no monitor name is looked up for this type.
                val sensor = useCase.sensorDao.getSensorById(model?.sensorId ?: 0L)
                SyncEventZenreVo(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    sensor
                )
            }
            RemoteOperationType.EVENT_ON_SITE -> {

                val model = MoshiJson.fromJson(EventApiModel::class.java, operation.payload)
                val monitor = useCase.monitorDao.findNameById(model?.monitorId ?: 0L)
                // On-site, check-in and off-site share the same shape: both ids come from one
                // EventApiModel, and each id is resolved through its own DAO.
                val sensor = useCase.sensorDao.getSensorById(model?.sensorId ?: 0L)
                SyncEventOnSite(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    monitor,
                    sensor
                )
            }
            RemoteOperationType.EVENT_CHECKIN -> {

                val model = MoshiJson.fromJson(EventApiModel::class.java, operation.payload)
                val monitor = useCase.monitorDao.findNameById(model?.monitorId ?: 0L)
                val sensor = useCase.sensorDao.getSensorById(model?.sensorId ?: 0L)
                SyncEventCheckIn(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    monitor,
                    sensor
                )
            }
            RemoteOperationType.EVENT_OFF_SITE -> {

                val model = MoshiJson.fromJson(EventApiModel::class.java, operation.payload)
                val monitor = useCase.monitorDao.findNameById(model?.monitorId ?: 0L)
                val sensor = useCase.sensorDao.getSensorById(model?.sensorId ?: 0L)
                SyncEventOffSite(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    monitor,
                    sensor
                )
            }
            RemoteOperationType.SENSOR_CREATE -> {

                // A created sensor carries its own name and type in the payload
                val model = MoshiJson.fromJson(SensorApiModel::class.java, operation.payload)
                // The trailing true marks a creation. The type comes from the payload and falls
                // back to SensorType.NONE when the model or its type is null.
                SyncEventSensor(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    model?.name,
                    model?.type ?: SensorType.NONE,
                    true
                )
            }
            RemoteOperationType.SENSOR_EDIT -> {
                // An edited sensor's name is looked up by its id
                val model = MoshiJson.fromJson(SensorApiModel::class.java, operation.payload)
                // The id is taken from the payload's id field rather than a sensorId field, since
                // this payload is a SensorApiModel.
                val sensor = useCase.sensorDao.getSensorById(model?.id ?: 0L)
                // The trailing false marks an edit, and the type is always SensorType.NONE here,
                // even when the payload carries a type.
                SyncEventSensor(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    sensor,
                    SensorType.NONE,
                    false
                )
            }
            RemoteOperationType.EVENT_TASK_COMMENT -> {

                val model = MoshiJson.fromJson(EventApiModel::class.java, operation.payload)
                // Task comments resolve only a monitor name from the event's monitorId.
                val monitor = useCase.monitorDao.findNameById(model?.monitorId ?: 0L)
                SyncEventTaskComment(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    monitor
                )
            }
            else -> {
                // Every operation type not matched above lands here and is read as an incident. If
                // parsing yields null, the name is null and the type becomes IncidentType.NONE.
                val model = MoshiJson.fromJson(IncidentEventApiModel::class.java, operation.payload)

                SyncEventIncident(
                    operation.uuid,
                    operation.createdDate,
                    dateType,
                    position,
                    model?.name,
                    model?.type ?: IncidentType.NONE
                )
            }
        }
    }
}
