package app.network.api

import app.auth2.AuthInterceptor
import app.auth2.TokenAuthenticator
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.network.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * ApiClient is used to establish network connections through OkHttp
 */
class ApiClient(
    authenticator: TokenAuthenticator,
    authInterceptor: AuthInterceptor
) {
    val api: ApiService

    /** The same services under the name the hub and reply-template callers use (`client.service`). */
    val service: ApiService get() = api

    init {
        // Application interceptors run in the order they are added, so Sentry wraps the auth
        // interceptor. The authenticator is consulted only on 401 replies.
        val client = OkHttpClient.Builder()
            .eventListener(SentryOkHttpEventListener())
            .addInterceptor(SentryOkHttpInterceptor())
            .addInterceptor(authInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            .authenticator(authenticator)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        // Retrofit requires a base URL. Each ApiService method passes an absolute @Url, which
        // replaces it.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost")  // Placeholder; actual URL passed via @Url per call
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJson.getMoshi()))
            .build()

        api = retrofit.create(ApiService::class.java)
    }
}
