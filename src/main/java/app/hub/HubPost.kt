package app.hub

import app.network.api.ApiService

/**
 * The data source's answer to a hub event as HubEventUseCase.sendAppStartEvent reads it: [body]
 * the reply's text on a success, [httpResponseBody] the reply's text either way, and
 * [originalError] its HTTP status.
 */
class HubPostResponse<T>(val body: String?, val httpResponseBody: String?, val originalError: HubPostStatus)

/** The HTTP status of a hub event's reply; 2xx is a success. */
class HubPostStatus(val httpStatusCode: Int) {
    fun isSuccess(): Boolean = httpStatusCode in 200..299
}

/** POSTs [body] as JSON to [url] (the data source's `/v1/events/mobile-data`) with the app's REST client. */
suspend fun <T : Any> ApiService.post(url: String, body: T): HubPostResponse<T> {
    val reply = postAny(url, body)
    val text = (if (reply.isSuccessful) reply.body() else reply.errorBody())?.use { it.string() }
    return HubPostResponse(if (reply.isSuccessful) text else null, text, HubPostStatus(reply.code()))
}
