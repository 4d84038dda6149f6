package app.sensor

import app.content.firestore.normalize
import app.database.adapter.PendingMediaEntity
import app.database.adapter.UploadDao
import app.database.dao4.SensorDao
import app.database.operation.RemoteOperation
import app.database.operation.RemoteOperationDao
import app.network.api.ApiClientProvider
import app.network.api.MoshiJson
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import core.coroutines.CoroutineRunner
import net.cylerel.app.admin.sensors.domain.SensorErrorApiModel
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.exceptions.SensorNotInsertedException
import net.cylerel.app.core.exceptions.SensorUniqueSerialNumberException
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import timber.log.Timber
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Creates sensors.
 *
 * Normalizes all string field parameters in a [CreateSensorDomainModel], queues a
 * [RemoteOperation] for offline sync, and optionally queues a photo upload when
 * [CreateSensorDomainModel.filePath] is provided. Sensors can also be posted directly
 * to the API with [createSensor].
 */
class SensorCreator(
    private val sensorDao: SensorDao,
    private val operationRepository: RemoteOperationDao,
    private val mediaRepository: UploadDao,
    private val preferences: AppPreferences,
    private val networkClient: ApiClientProvider,
    private val scheduler: ConfigSyncer
) {

    /**
     * Inserts a [RemoteOperation] for sensor creation with [RemoteOperationStatus.READY] and,
     * when a file path is set, a [PendingMediaEntity] for the photo upload.
     */
    private suspend fun queueCreate(model: CreateSensorDomainModel) {
        // filePath is not part of the payload; it only feeds the photo row below.
        val sensor = SensorApiModel(
            uuid = model.uuid,
            serialNfc = model.serialNfc,
            name = model.name,
            type = model.type,
            beaconUuid = model.beaconUuid,
            majorBeaconId = model.majorBeaconId,
            minorBeaconId = model.minorBeaconId,
            status = model.status,
            mapFloorId = model.mapFloorId,
            description = model.description,
            identifier = model.identifier,
            location1 = model.location1,
            location2 = model.location2,
            longitude = model.longitude,
            latitude = model.latitude,
            maximumScanDistance = model.maximumScanDistance,
            onSiteAccessPoint = model.onSiteAccessPoint,
            locationIds = model.locationIds
        )
        // The serialized payload is stored as the operation's request so it can be sent later
        // without the model.
        val sensorJsonString = MoshiJson.toJson(SensorApiModel::class.java, sensor)

        // The ID starts with the creation time in milliseconds, and the random UUID after the dot
        // keeps two operations made in the same millisecond distinct. uniqueKey ties the operation
        // to the sensor's own uuid.
        val sensorOperation = RemoteOperation(
            uuid = System.currentTimeMillis().toString() + "." + UUID.randomUUID().toString(),
            tenantId = preferences.getTenantId(),
            userId = preferences.getCurrentUserId(),
            uniqueKey = model.uuid,
            operationSource = RemoteOperationSource.ONEVISION_API,
            operationType = RemoteOperationType.SENSOR_CREATE,
            status = RemoteOperationStatus.READY,
            createdAt = Date(),
            request = sensorJsonString,
            syncVersion = 0
        )
        // The operation is inserted before the photo row, so a failure while inserting the photo
        // still leaves the create queued.
        operationRepository.insert(sensorOperation)

        // With no file path, the method stops here and no media row is made. The create operation
        // is already stored by then.
        val photoPath: String = model.filePath ?: return

        // The photo row reuses the sensor uuid as both its own uuid and parentIdentifier. It
        // starts as NOT_READY rather than in a ready state.
        val photo = PendingMediaEntity(
            uuid = model.uuid,
            tenantId = preferences.getTenantId(),
            parentIdentifier = model.uuid,
            uploadStatus = UploadStatus.NOT_READY,
            mediaType = MediaType.SENSOR,
            filePath = photoPath,
            userId = preferences.getCurrentUserId(),
            createdDate = Date(),
            capturedDate = null,
            creationType = CreationType.CLIENT,
            hasPOP = false
        )

        mediaRepository.insert(photo)
    }


    /**
     * Normalizes and sanitizes the text fields in the [model], then queues the
     * create operation through [CoroutineRunner].
     *
     * NFC and beacon UUID fields are uppercased during normalization; the other normalized
     * string fields are not case transformed. Null fields remain null.
     */
    suspend fun normalizeAndStore(model: CreateSensorDomainModel) {
        // Each text field is trimmed, normalized, and only then uppercased. Locale.ROOT keeps
        // uppercasing independent of the device locale, so a Turkish locale cannot turn "i" into a
        // dotted capital. Fields left out of copy, such as type, beacon IDs, coordinates and
        // locationIds, pass through unchanged.
        val normalizedModel = model.copy(
            serialNfc = model.serialNfc?.trim()?.normalize()?.uppercase(Locale.ROOT),
            name = model.name?.trim()?.normalize(),
            beaconUuid = model.beaconUuid?.trim()?.normalize()?.uppercase(Locale.ROOT),
            description = model.description?.trim()?.normalize(),
            identifier = model.identifier?.trim()?.normalize(),
            location1 = model.location1?.trim()?.normalize(),
            location2 = model.location2?.trim()?.normalize(),
            filePath = model.filePath?.trim()?.normalize()
        )
        CoroutineRunner.run {
            queueCreate(normalizedModel)
        }
    }


    /**
     * Sends a sensor creation request to the API.
     *
     * On a successful response, hands the created sensor to the [ConfigSyncer] and returns
     * an [ApiResult.Success] wrapping the new sensor's numeric ID. On HTTP 400 with a
     * duplicate-serial-number message, returns [ApiResult.failure] with
     * [SensorUniqueSerialNumberException]. On HTTP 500, looks up local sensors by `uuid`
     * and returns the first non-zero server ID if one is found.
     *
     * @param sensor [SensorApiModel] payload to submit.
     * @return [ApiResult] containing the new sensor ID or an error exception.
     */
    suspend fun createSensor(sensor: SensorApiModel): ApiResult<Long> {
        // The server address is used as the URL prefix. A null or blank one fails before any
        // request is made.
        val token = preferences.getClusterUrl()
        if (token.isNullOrBlank()) {
            return ApiResult.failure(SensorNotInsertedException("No baseUrl"))
        }
        Timber.d("Creating sensor $sensor")
        try {
            val result = networkClient.apiClient.postJson(
                url = "$token/api/v1/sensor",
                mediaType = "application/json",
                data = sensor
            )
            val response = result.raw()

            if (!response.isSuccessful) {
                val errorBody = result.errorBody()
                val errorSource = errorBody?.source()
                if (response.code == 401) {
                    Timber.i("Sensor create: ${response.code}")
                    return ApiResult.failure(SensorNotInsertedException(null))
                } else if (response.code == 400 && errorSource != null) {
                    val sensorError = MoshiJson.fromJsonValue(
                        SensorErrorApiModel::class.java,
                        errorSource
                    )
                    Timber.i("Sensor create failed, bad request error=$sensorError")
                    // The match is a case-sensitive substring check. A null error or message
                    // counts as no match.
                    if (sensorError?.message?.contains("serial number already exists") == true) {
                        return ApiResult.failure(SensorUniqueSerialNumberException())
                    }

                    return ApiResult.failure(SensorNotInsertedException(null))
                } else if (response.code == 500) {
                    Timber.i("Sensor create failed, check if created already")
                    // The server may already hold this sensor; use a local copy that has a server id.
                    val existingSensor = sensorDao.findByUuid(sensor.uuid ?: "").firstOrNull { it.serverId != 0L }
                    if (existingSensor != null) {
                        val sensorServerId = existingSensor.serverId
                        Timber.i("Found existing sensor with serverId $sensorServerId")
                        return ApiResult.Success(sensorServerId)
                    } else {
                        Timber.i("Existing sensor not found")
                        return ApiResult.failure(SensorNotInsertedException(null))
                    }
                }

                Timber.e(SensorNotInsertedException("Create Error: ${response.code} $errorBody"))
                return ApiResult.failure(SensorNotInsertedException(null))
            }

            val body = result.body()
            val id = body?.id
            // A 2xx response counts as success only when both the body and its id are present.
            if (body != null && id != null) {

                Timber.d("Created sensor $body")
                CoroutineRunner.run {
                    scheduler.onSensorCreated(body)
                }

                return ApiResult.Success(id)
            } else {
                Timber.i("Created sensor no id found")
                return ApiResult.failure(SensorNotInsertedException("No sensor ID found on create"))
            }
        } catch (e: Exception) {
            return ApiResult.failure(SensorNotInsertedException("No response from create endpoint"))
        }
    }


}
