package app.di3

import app.auth2.JwtDecoder
import app.featureflags.RuntimeBehaviour
import app.prefs.AppPreferences
import app.prefs.AppPreferencesImpl
import net.cylerel.app.R
import net.cylerel.app.core.features.appstate.AppStateController
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * The app's settings, REST client and session state in Koin, as the first commit's definition
 * holders build them (they come into the build with their other branches): the settings
 * (UpdateFloorRef.appPreferences), the JWT decoder (CreateTagRef.jwtDecoder), the token refresher
 * (TaskMapDefinitions 1), the API client with its interceptor, authenticator and session-expired
 * callback (PostDefinitions 1), the client provider (CreatePostDefinitions 1) and the tenant state
 * fetcher (MapAndFactoryDefinitions 0).
 *
 * The backend's services (OAuth "ssoUrl", login lookup "loginUrl", things, data source, AI) are
 * reached at the backend address the settings hold (AppPreferences.getApiBaseUrl); the tenant's own
 * server comes with the session (AppPreferences.getDeviceToken). The OAuth client and the login
 * lookup key are the app's registration (res/values/backend.xml).
 *
 * Bound elsewhere: FeatureFlagSource (LaunchDarklyProvider, which needs the database's AccountDao),
 * TokenAuthorityDao (the database's TokenAuthorityRepository2), analytics.NetworkMonitor.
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

    single { RuntimeBehaviour(get(), get()) }
    factory { JwtDecoder(flags = get()) }
    single { AppStateController(get()) }
}
