/*
 * Records app-start analytics events locally and sends them to the hub API. queueAppStartEvent
 * builds the event from session and device data, serialises it to JSON and stores it as a READY
 * remote operation with zero retries. sendAppStartEvent posts an event model and turns the HTTP
 * outcome into an ApiResult. The stored operation's id, body and retry count are what the ack
 * error handler and the mapper work from.
 */
package app.hub

import android.os.Build
import app.network.api.ApiClientProvider
import app.network.api.MoshiJson
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import net.cylerel.app.core.enums.LoginMethod
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.exceptions.GenericNetworkErrorException
import net.cylerel.app.core.exceptions.GenericServerErrorException
import net.cylerel.app.core.network.model.hub.AppStartDataApiModel
import net.cylerel.app.core.network.model.hub.AppStartEventApiModel
import net.cylerel.app.core.network.model.hub.AppStartPlatformApiModel
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import remoteops.RemoteOperation
import remoteops.RemoteOperationDao
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.Date
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class HubEventUseCase(
    val repository : RemoteOperationDao,
    val session: AppPreferences,
    val featureFlags: RuntimeBehaviour,
    val apiClient: ApiClientProvider
) {

    suspend fun queueAppStartEvent() {
        // When the feature flag is off, nothing is stored, so no event is sent later.
        if (!featureFlags.isFeatureEnabled(AnalyticsDefaults.APP_START_EVENT)) {
            Timber.d("Not recording app start event as feature is disabled")
            return
        }

        Timber.d("Queuing hub event for app-start")
        val loginMethod = session.getLoginMethod()
        val username = session.getUsername()
        // A stored login method wins; otherwise a known username implies username login, and no
        // username falls back to badge login.
        val method = loginMethod
            ?: if (username != null) LoginMethod.USERNAME else LoginMethod.BADGE

        // This when is exhaustive over LoginMethod, so adding an enum value stops compilation
        // until it is mapped to a string.
        val methodStr = when(method) {
            LoginMethod.USERNAME -> "username"
            LoginMethod.BADGE -> "badge"
        }

        val model = AppStartEventApiModel(
            eventType = "app-start",
            sourceType = "mobile-android",
            sourceVersion = "6.7.151",
            timestamp = Date(),
            data = AppStartDataApiModel(
                AppStartPlatformApiModel("android", Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER),
                false, methodStr
            )
        )

        val body = MoshiJson.toJson(AppStartEventApiModel :: class.java, model)
        // The id joins the current epoch milliseconds and a random UUID with a dot, so ids roughly
        // follow creation order and stay unique within one millisecond.
        val operation = RemoteOperation(
            "${System.currentTimeMillis()}.${UUID.randomUUID()}",
            session.getTenantId(),
            session.getCurrentUserId(),
            "app-start",
            RemoteOperationSource.HUB_API,
            RemoteOperationType.APP_START_EVENT,
            RemoteOperationStatus.READY,
            Date(),
            body,
            0)
        repository.insertOperation(operation)
        Timber.d("Queued hub event: $model")
    }

    suspend fun sendAppStartEvent(model: AppStartEventApiModel): ApiResult<Unit> {
        Timber.d("Sending hub event: $model")
        try {
            val url = apiClient.apiBaseUrl + "/v1/events/mobile-data"
            val response = apiClient.client.service.post<AppStartEventApiModel>(url, model)
            if (response.originalError.isSuccess()) {
                Timber.d("sendAppStartEvent success ${response.body}")
                return ApiResult.Success(Unit)
            } else {
                val originalError = response.originalError
                val code = originalError.httpStatusCode
                val body = response.httpResponseBody
                // A 403 is reported as a server error, and every other non-success status is
                // reported as a network error.
                if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                    Timber.i("sendAppStartEvent failure forbidden 403 error=$body")
                    return ApiResult.failure(GenericServerErrorException(), null)
                } else {
                    Timber.i("sendAppStartEvent failure code=$code error=$body")
                    return ApiResult.failure(GenericNetworkErrorException(), null)
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Timber.i("sendAppStartEvent ex=$ex")
        }
        // This is reached only after a non-cancellation exception was caught and logged, and that
        // exception is reported as a network failure.
        return ApiResult.failure(GenericNetworkErrorException(), null)
    }

}
