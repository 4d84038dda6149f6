package app.network.api

import analytics.NetworkMonitor

/**
 * Hands the app's REST client ([ApiClient], with its auth interceptor and token authenticator) to
 * the use cases, together with the addresses of the backend's services: the OAuth server
 * ([ssoUrl]), the login lookup ([loginUrl], with [loginApiKey] and [loginClientId]), things,
 * the data source (hub events, [apiBaseUrl]) and the AI services (translation and GPT, [baseUrl]).
 * The tenant's own server comes from the session (AppPreferences.getDeviceToken()).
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
}
