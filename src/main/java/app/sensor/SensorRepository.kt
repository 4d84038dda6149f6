/*
 * Reads, edits and sends sensor records. findSensor loads a stored sensor into an EditSensorModel,
 * or returns SensorNotFound when there is none. saveSensor normalizes the draft's text fields and
 * hands both models to EditSensorLambda through CoroutineRunner. saveSensorEdit queues a
 * SENSOR_EDIT RemoteOperation with a JSON payload, and adds a pending media row when the draft has
 * a file path. retryPendingOperation rewrites a queued operation's payload and media path, and
 * updateSensor posts a SensorApiModel to the cluster's sensor endpoint and maps the HTTP outcome
 * to an ApiResult.
 */
package app.sensor

import remoteoperation.RemoteOperation
import remoteoperation.RemoteOperationDao
import concurrency.CoroutineRunner
import app.content.firestore.diffOrNull
import app.content.firestore.nullIfBlank
import app.database.adapter.PendingMediaEntity
import app.database.adapter.UploadDao
import app.database.dao4.SensorDao
import app.network.api.ApiClientProvider
import app.network.api.MoshiJson
import app.oneshot.ApiResult
import app.oneshot.ApiResult.Success
import app.prefs.AppPreferences
import app.sensor2.SensorContentQueries
import app.sync.ConfigSyncer
import java.util.Date
import java.util.Locale
import java.util.UUID
import net.cylerel.app.admin.sensors.domain.SensorErrorApiModel
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.exceptions.SensorNotInsertedException
import net.cylerel.app.core.exceptions.SensorUniqueSerialNumberException
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import timber.log.Timber
import app.database.dao4.SensorEntity

/**
 * Holds no state of its own; every read and write goes through the injected DAOs, preferences and
 * API client.
 */
class SensorRepository(
    val sensorDao: SensorDao,
    val sensorContentQueries: SensorContentQueries,
    val remoteOperationDao: RemoteOperationDao,
    val uploadDao: UploadDao,
    val sessionStore: AppPreferences,
    val apiClient: ApiClientProvider,
    val configSyncer: ConfigSyncer,
) {
    // Queues an edit operation carrying only the fields that differ from the original.
    suspend fun saveSensorEdit(original: EditSensorModel, draft: EditSensorModel) {
        val uuid = draft.sensorId
        // The payload takes id from sensorId and uuid from the draft. Type and status are sent
        // only when they changed and the draft value is not NONE, and locationIds only when the
        // lists differ. The registration, alert, token, timestamp, location and checkpoint fields
        // are always null, so changing type to NONE sends type = null.
        val applied = SensorApiModel(
            id = uuid,
            registrationId = null,
            uuid = draft.uuid,
            serialNfc = diffOrNull(original.serialNfc, draft.serialNfc),
            name = diffOrNull(original.name, draft.name),
            type = if (original.type != draft.type && draft.type != SensorType.NONE) draft.type else null,
            earlyAlertId = null,
            beaconUuid = diffOrNull(original.beaconUuid, draft.beaconUuid),
            majorBeaconId = diffOrNull(original.majorBeaconId, draft.majorBeaconId),
            minorBeaconId = diffOrNull(original.minorBeaconId, draft.minorBeaconId),
            deviceTokenId = null,
            lastSeenTimestamp = null,
            status = if (original.status != draft.status && draft.status != ActivityStatus.NONE) draft.status else null,
            mapFloorId = diffOrNull(original.mapFloorId, draft.mapFloorId),
            location = null,
            isCheckpoint = null,
            description = diffOrNull(original.description, draft.description),
            identifier = diffOrNull(original.identifier, draft.identifier),
            location1 = diffOrNull(original.location1, draft.location1),
            location2 = diffOrNull(original.location2, draft.location2),
            longitude = diffOrNull(original.longitude, draft.longitude),
            latitude = diffOrNull(original.latitude, draft.latitude),
            maximumScanDistance = diffOrNull(original.maximumScanDistance, draft.maximumScanDistance),
            onSiteAccessPoint = diffOrNull(original.onSiteAccessPoint, draft.onSiteAccessPoint),
            locationIds = if (original.locationIds != draft.locationIds) draft.locationIds else null,
        )
        // The operation key is the current epoch milliseconds, a dot and a random UUID, so two
        // saves in the same millisecond still get different keys.
        val uuidKey =
            System.currentTimeMillis()
                .toString() +
                "." + UUID.randomUUID().toString()
        // The operation's userId field is filled from tenantId.
        val userId = sessionStore.tenantId
        // dateAdded takes currentUserId, not the current clock, while createdDate below holds the
        // actual time.
        val now = sessionStore.currentUserId
        // The operation is queued as READY with zero attempts, its payload is the applied model
        // serialized by MoshiJson, and contentUuid ties it to the sensor's uuid.
        remoteOperationDao.insert(
            RemoteOperation(
                uuid = uuidKey,
                userId = userId,
                dateAdded = now,
                contentUuid = draft.uuid,
                source = RemoteOperationSource.ONEVISION_API,
                type = RemoteOperationType.SENSOR_EDIT,
                status = RemoteOperationStatus.READY,
                createdDate = Date(),
                payload = MoshiJson.toJson(SensorApiModel::class.java, applied),
                attempts = 0,
            ),
        )
        // Without a file path the method ends here, so only the operation is queued.
        val path = draft.filePath ?: return
        // The media row is keyed by sensorId as a string, points to the sensor through
        // parentIdentifier, and is marked READY_FOR_UPLOAD with no capture date.
        uploadDao.insert(
            PendingMediaEntity(
                uuid = draft.sensorId.toString(),
                tenantId = sessionStore.tenantId,
                parentIdentifier = draft.uuid,
                uploadStatus = UploadStatus.READY_FOR_UPLOAD,
                mediaType = MediaType.SENSOR,
                filePath = path,
                userId = sessionStore.currentUserId,
                creationType = CreationType.CLIENT,
                createdDate = Date(),
                capturedDate = null,
                hasPOP = false,
            ),
        )
    }

    /**
     * Unlike saveSensorEdit, the payload carries every draft field rather than only the changed
     * ones, and id is null instead of sensorId.
     */
    suspend fun retryPendingOperation(operation: RemoteOperation, draft: EditSensorModel) {
        val applied = SensorApiModel(
            id = null,
            registrationId = null,
            uuid = draft.uuid,
            serialNfc = draft.serialNfc,
            name = draft.name,
            type = draft.type,
            earlyAlertId = null,
            beaconUuid = draft.beaconUuid,
            majorBeaconId = draft.majorBeaconId,
            minorBeaconId = draft.minorBeaconId,
            deviceTokenId = null,
            lastSeenTimestamp = null,
            status = draft.status,
            mapFloorId = draft.mapFloorId,
            location = null,
            isCheckpoint = null,
            description = draft.description,
            identifier = draft.identifier,
            location1 = draft.location1,
            location2 = draft.location2,
            longitude = draft.longitude,
            latitude = draft.latitude,
            maximumScanDistance = draft.maximumScanDistance,
            onSiteAccessPoint = draft.onSiteAccessPoint,
            locationIds = draft.locationIds,
        )
        // Only the payload is replaced. The uuid, status, attempts and every other field of the
        // given operation are kept, so the insert uses the same operation key.
        remoteOperationDao.insert(
            operation.copy(payload = MoshiJson.toJson(SensorApiModel::class.java, applied)),
        )
        // The media row is looked up by tenantId and the sensor's uuid. When none exists, no row
        // is created here, even if the draft has a path.
        val existing = uploadDao.findByUserAndUuid(sessionStore.tenantId, draft.uuid) ?: return
        val newPath = draft.filePath
        // Nothing is written when the draft has no path or the path is unchanged, for example an
        // existing "/a.jpg" and a draft "/a.jpg".
        if (newPath == null || existing.filePath == newPath) return
        // The row is rebuilt field by field from the existing one with only filePath changed, so
        // its status, owner and dates stay as they were.
        uploadDao.insert(
            PendingMediaEntity(
                uuid = existing.uuid,
                tenantId = existing.tenantId,
                parentIdentifier = existing.parentIdentifier,
                uploadStatus = existing.uploadStatus,
                mediaType = existing.mediaType,
                filePath = newPath,
                userId = existing.userId,
                creationType = existing.creationType,
                createdDate = existing.createdDate,
                capturedDate = existing.capturedDate,
                hasPOP = existing.hasPOP,
            ),
        )
    }

    /**
     * Only the draft is normalized; original is passed on as given.
     */
    suspend fun saveSensor(original: EditSensorModel, draft: EditSensorModel) {
        CoroutineRunner.runScoped(
            EditSensorLambda(
                this,
                original = original,
                draft =
                    draft.copy(
                        serialNfc = draft.serialNfc?.trim()?.nullIfBlank()?.uppercase(Locale.ROOT),
                        name = draft.name?.trim()?.nullIfBlank(),
                        beaconUuid = draft.beaconUuid?.trim()?.nullIfBlank()?.uppercase(Locale.ROOT),
                        description = draft.description?.trim()?.nullIfBlank(),
                        identifier = draft.identifier?.trim()?.nullIfBlank(),
                        location1 = draft.location1?.trim()?.nullIfBlank(),
                        location2 = draft.location2?.trim()?.nullIfBlank(),
                        filePath = draft.filePath?.trim()?.nullIfBlank(),
                    ),
            ),
        )
    }

    suspend fun findSensor(uuid: String): SensorUseCaseBase {
        // A null result gives SensorNotFound. The as-cast throws if the DAO returns a value of
        // some other type.
        val sensor = sensorDao.updateName(uuid) as SensorEntity? ?: return SensorNotFound(uuid)
        // The original content URL is fetched separately by uuid and later cast to String?.
        val originalContentUrl = sensorContentQueries.findOriginalContentUrl(uuid)
        // Blank text columns become null through nullIfBlank, and the other columns are copied as
        // stored.
        return EditSensorModel(
            uuid = uuid,
            sensorId = sensor.sensorId,
            serialNfc = sensor.serialNfc?.nullIfBlank(),
            name = sensor.name?.nullIfBlank(),
            type = sensor.type,
            beaconUuid = sensor.beaconUuid?.nullIfBlank(),
            majorBeaconId = sensor.majorBeaconId,
            minorBeaconId = sensor.minorBeaconId,
            status = sensor.status,
            mapFloorId = sensor.mapFloorId,
            description = sensor.description?.nullIfBlank(),
            identifier = sensor.identifier?.nullIfBlank(),
            location1 = sensor.location1?.nullIfBlank(),
            location2 = sensor.location2?.nullIfBlank(),
            longitude = sensor.longitude,
            latitude = sensor.latitude,
            maximumScanDistance = sensor.maximumScanDistance,
            onSiteAccessPoint = sensor.onSiteAccessPoint,
            filePath = sensor.filePath?.nullIfBlank(),
            originalUrl = originalContentUrl as String?,
            locationIds = sensor.locationIds,
        )
    }

    /**
     * Returns Success with the server's id only when the call succeeds and the body carries an id.
     * Every other path returns an error result with a null second argument.
     */
    suspend fun updateSensor(model: SensorApiModel): ApiResult<Long> {
        // The base URL comes from getClusterUrl. If it is null or blank, no request is made.
        val baseUrl = sessionStore.getClusterUrl()
        if (baseUrl.isNullOrBlank()) {
            return ApiResult.error(SensorNotInsertedException("No baseUrl"), null)
        }
        Timber.d("Updating sensor $model")
        // Any exception thrown while posting or reading the response becomes the generic "No
        // response from update endpoint" error.
        try {
            val response =
                apiClient.api.service.postJson(
                    url = "$baseUrl/api/v1/" + "sensor",
                    mediaType = "application/json",
                    bodyModel = model,
                )

            val raw = response.raw()
            // Success is judged on the raw HTTP response, and a 2xx reply without a body or id
            // still counts as a failure.
            if (raw.isSuccessful) {
                val body = response.body()
                val id = body?.id
                if (body == null || id == null) {
                    Timber.i("Updated sensor no id found")
                    return ApiResult.error(
                        SensorNotInsertedException("No sensor ID found on update"),
                        null,
                    )
                } else {
                    Timber.d("Updated sensor $body")
                    // The returned body is handed to SendEditSensorLambda through CoroutineRunner
                    // before the id is returned.
                    CoroutineRunner.runScoped(SendEditSensorLambda(this, body))

                    return Success(id)
                }
            } else {
                // The error body's source is read once here and reused for the 400 parse.
                val jsonOfError = response.errorBody()?.source()
                val code = raw.code

                // A 401 returns the generic exception without looking at the body.
                if (code == 401) {
                    Timber.i("Sensor update: $code")
                    return ApiResult.error(SensorNotInsertedException(null), null)
                } else if (code == 400 && jsonOfError != null) {
                    val error =
                        MoshiJson.fromJsonValue<SensorErrorApiModel>(
                            SensorErrorApiModel::class.java,
                            jsonOfError,
                        )
                    Timber.i("Sensor update failed, bad request error=$error")
                    // Only a message containing the exact phrase "serial number already exists"
                    // maps to SensorUniqueSerialNumberException. Any other 400, including one that
                    // parses to no message, gives SensorNotInsertedException.
                    if (
                        error?.message != null &&
                            error.message
                                .contains("serial number already exists")
                    ) {
                        return ApiResult.error(SensorUniqueSerialNumberException(), null)
                    }
                    return ApiResult.error(SensorNotInsertedException(null), null)
                } else {
                    // Other status codes, such as 500, are logged at error level with the code and
                    // error body before the generic error is returned.
                    Timber.e(SensorNotInsertedException("Update Error: $code ${response.errorBody()}"))
                    return ApiResult.error(SensorNotInsertedException(null), null)
                }
            }
        } catch (e: Exception) {
            return ApiResult.error(SensorNotInsertedException("No response from update endpoint"), null)
        }
    }
}
