package app.network.api

import analytics.NetworkMonitor
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection
import java.util.Date
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.network.model.content.UploadContentResponseApiModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Hands the app's REST client ([ApiClient], with its auth interceptor and token authenticator) to
 * the use cases, together with the addresses of the backend's services: the OAuth server
 * ([ssoUrl]), the login lookup ([loginUrl], with [loginApiKey] and [loginClientId]), things,
 * the data source (hub events, [apiBaseUrl]) and the AI services (translation and GPT, [baseUrl]).
 * The tenant's own server comes from the session (AppPreferences.getClusterUrl()).
 */
class ApiClientProvider(
    val apiClient: ApiClient,
    val ssoUrl: String,
    val loginUrl: String,
    val thingsUrl: String,
    val datasourceUrl: String,
    val aiUrl: String,
    val loginApiKey: String,
    val loginClientId: String,
    val networkMonitor: NetworkMonitor
) {
    /** The same client; callers reach the services as `client.api`. */
    val client: ApiClient get() = apiClient

    /** The same client; callers reach the services as `api.service`. */
    val api: ApiClient get() = apiClient

    /** Base of the AI services (`$baseUrl/v1/translate`, `$baseUrl/v1/gpt/...`). */
    val baseUrl: String get() = aiUrl

    /** Base of the data source (`$apiBaseUrl/v1/events/mobile-data`). */
    val apiBaseUrl: String get() = datasourceUrl

    /**
     * Uploads a post's or comment's media file to the tenant's server at [baseUrl]
     * (`/api/v1/content/<post|comment|entity_comment>`, PostMediaUploadWorker); the answer holds
     * where its preview and original now live. A missing file throws FileNotFoundException.
     */
    suspend fun uploadMedia(
        mediaType: MediaType,
        filePath: String,
        baseUrl: String,
        mediaUuid: String,
        capturedDate: Date?,
        hasPop: Boolean,
    ): Response<UploadContentResponseApiModel> {
        val file = File(filePath)
        if (!file.isFile) throw FileNotFoundException(filePath)
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val text = "text/plain".toMediaType()
        return apiClient.api.uploadContentFile(
            "$baseUrl/api/v1/content/${mediaType.name.lowercase()}",
            mediaUuid.toRequestBody(text),
            mimeType.toRequestBody(text),
            (capturedDate?.time?.toString() ?: "").toRequestBody(text),
            hasPop.toString().toRequestBody(text),
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType())),
        )
    }
}
