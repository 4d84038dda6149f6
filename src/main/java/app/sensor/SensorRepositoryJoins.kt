package app.sensor

import app.database.adapter.PendingMediaEntity
import app.database.adapter.UploadDao
import app.database.dao4.SensorDao
import app.database.dao4.SensorEntity
import app.database2.DatabaseHolder
import app.network.api.ApiClient
import app.network.api.ApiService
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What SensorRepository, SensorCreator and their lambdas call under other names (see stubs/NAMES.md):
 * the use case the `editSensor`/`sendEditSensor` lambdas extend is the repository itself.
 */
typealias EditSensorUseCase = SensorRepository

/** SensorRepository.saveSensor's step: the `editSensor` lambda with the draft as its request, the original as its retry request. */
class EditSensorLambda(
    private val repository: SensorRepository,
    private val original: EditSensorModel,
    private val draft: EditSensorModel,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.editSensor(draft, original)
}

/** SensorRepository.updateSensor's step: the `sendEditSensor` lambda with the server's answer. */
class SendEditSensorLambda(
    private val repository: SensorRepository,
    private val sensor: SensorApiModel,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.sendEditSensor(sensor)
}

/** The sensor's server id (what an edit sends as `id`). */
val SensorEntity.sensorId: Long get() = serverId

/** The DAO's upsert under the editSensor lambda's names (SensorDaoImpl's parameter order). */
suspend fun SensorDao.upsertSensorNamed(
    uuid: String,
    createdAt: Date,
    creationType: CreationType,
    name: String?,
    serialNfc: String?,
    beaconUuid: String?,
    majorBeaconId: Int?,
    minorBeaconId: Int?,
    status: ActivityStatus,
    mapFloorId: Long?,
    description: String?,
    sensorIdentifier: String?,
    firstFacing: String?,
    secondFacing: String?,
    longitude: Double?,
    latitude: Double?,
    onsiteAccessPointId: Boolean,
    maximumScanDistance: Float?,
    picture: String?,
    locationIds: List<Long>,
) = upsertSensor(
    uuid, createdAt, creationType, name, serialNfc, beaconUuid, majorBeaconId, minorBeaconId, status, mapFloorId,
    description, sensorIdentifier, firstFacing, secondFacing, longitude, latitude, maximumScanDistance,
    onsiteAccessPointId, picture, locationIds,
)

/** `api.service`: the client's service. */
val ApiClient.service: ApiService get() = api

/** The sensor POST (`{base}/api/v1/sensor`) under SensorRepository's names. */
suspend fun ApiService.postJson(url: String, mediaType: String, bodyModel: SensorApiModel) = postSensor(url, mediaType, bodyModel)

/** The sensor POST under SensorCreator's names. */
suspend fun ApiClient.postJson(url: String, mediaType: String, data: SensorApiModel) = api.postSensor(url, mediaType, data)

/** The tenant's pending upload of the sensor [parentIdentifier] (its photo). */
suspend fun UploadDao.findByUserAndUuid(tenantId: String?, parentIdentifier: String): PendingMediaEntity? {
    val db = GlobalContext.get().get<DatabaseHolder>().database!!
    val uuid = withContext(Dispatchers.IO) { db.query("SELECT uuid FROM pending_media WHERE tenantId = ? AND parentIdentifier = ? LIMIT 1", arrayOf(tenantId.orEmpty(), parentIdentifier))
        .use { if (it.moveToFirst()) it.getString(0) else null } } ?: return null
    return findByUuid(uuid)
}
