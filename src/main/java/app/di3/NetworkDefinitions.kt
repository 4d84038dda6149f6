package app.di3

import analytics.FirebaseAnalyticsTracker
import analytics.NetworkMonitor
import app.alnemex.AlneMexFetcher
import app.auth2.AuthInterceptor
import app.auth2.JwtDecoder
import app.auth2.TokenAuthenticator
import app.auth2.TokenRefresher
import app.login2.AuthRepository
import app.featureflags.RuntimeBehaviour
import app.network.api.ApiClient
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.prefs.AppPreferencesImpl
import net.cylerel.app.R
import net.cylerel.app.core.features.appstate.AppStateController
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The app's settings, REST client and session state in Koin, as the first commit's definition
 * holders build them (they come into the build with their other branches): the settings
 * (UpdateFloorRef.appPreferences), the JWT decoder (CreateTagRef.jwtDecoder), the token refresher
 * (TaskMapDefinitions 1), the API client with its interceptor, authenticator and session-expired
 * callback (PostDefinitions 1), the client provider (CreatePostDefinitions 1), the tenant state
 * fetcher (MapAndFactoryDefinitions 0) and sign-in (ViewModelDefinitions2 1).
 *
 * The backend's services (OAuth "ssoUrl", login lookup "loginUrl", things, data source, AI) are
 * reached at the backend address the settings hold (AppPreferences.getApiBaseUrl); the tenant's own
 * server comes with the session (AppPreferences.getClusterUrl). The OAuth client and the login
 * lookup key are the app's registration (res/values/backend.xml).
 *
 * The analytics the client provider carries is the app's FirebaseAnalyticsTracker.
 *
 * Bound elsewhere: FeatureFlagSource (LaunchDarklyProvider, which needs the database's AccountDao)
 * and TokenAuthorityDao (the database's TokenAuthorityRepository2, on AppDatabase_Impl).
 */
val NetworkDefinitions: Module = module {
    single<AppPreferences> { AppPreferencesImpl(application = androidApplication()) }

    for (name in listOf("ssoUrl", "loginUrl", "thingsUrl", "datasourceUrl", "aiUrl")) {
        factory(StringQualifier(name)) { get<AppPreferences>().getApiBaseUrl().orEmpty().removeSuffix("/") }
    }
    single(StringQualifier("client")) { androidContext().getString(R.string.oauth_client_id) }
    single(StringQualifier("secret")) { androidContext().getString(R.string.oauth_client_secret) }
    single(StringQualifier("loginApiKey")) { androidContext().getString(R.string.login_api_key) }
    single(StringQualifier("loginClientId")) { androidContext().getString(R.string.login_client_id) }

    single<NetworkMonitor> { FirebaseAnalyticsTracker(androidApplication()) }

    single { RuntimeBehaviour(get(), get()) }
    factory { JwtDecoder(flags = get()) }
    // TaskMapDefinitions 1: returned without its client and callback, which the ApiClient sets.
    single { TokenRefresher(get(StringQualifier("ssoUrl")), get(), get(), get()) }

    // PostDefinitions 1: the refresher and the client need each other; the two assignments close
    // the cycle before anyone holds the client.
    single {
        val tokenRefresher = get<TokenRefresher>()
        val apiClient = ApiClient(
            TokenAuthenticator(
                get(),
                get(StringQualifier("loginUrl")),
                get(StringQualifier("ssoUrl")),
                tokenRefresher
            ),
            AuthInterceptor(
                get(),
                get(StringQualifier("client")),
                get(StringQualifier("secret")),
                get(StringQualifier("loginUrl"))
            )
        )
        tokenRefresher.networkClient = apiClient
        tokenRefresher.onSessionExpired = ScopedCallbacks(this, 0)
        apiClient
    }

    // CreatePostDefinitions 1.
    single {
        ApiClientProvider(
            get(),
            get(StringQualifier("ssoUrl")),
            get(StringQualifier("loginUrl")),
            get(StringQualifier("thingsUrl")),
            get(StringQualifier("datasourceUrl")),
            get(StringQualifier("aiUrl")),
            get(StringQualifier("loginApiKey")),
            get(StringQualifier("loginClientId")),
            get()
        )
    }
    factory { AlneMexFetcher(get(), get()) }

    single { AppStateController(get(), inject(), inject(), inject(), inject()) } onClose { it?.stop() }

    // ViewModelDefinitions2 1: sign-in and sign-out.
    single { AuthRepository(androidContext(), get(), get(), get(), get(), get(), get()) }
}
