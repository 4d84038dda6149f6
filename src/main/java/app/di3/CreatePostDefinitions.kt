/*
 * Builds one of four objects for dependency injection and picks the constructor by the
 * propertyIndex fixed at creation, so one class serves as the factory lambda for several
 * definitions. Each call receives a Koin Scope, which supplies the constructor arguments by type
 * and, for Strings, by a named qualifier. It also receives a ParametersHolder, which only the view
 * model branch reads, to get its navigation arguments. The fixed index is the only state kept
 * between calls.
 */
package app.di3

import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class CreatePostDefinitions (@JvmField val propertyIndex: Int): (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Indices 0, 1 and 2 have their own branches, and every other value, negative ones
        // included, builds the MapDaoDelegate.
        when (propertyIndex) {
            0 -> {
                return app.onsite.OnSiteDependencies(
                    p1.b(app.monitor.dao4.OnSiteDao::class, null, null) as app.monitor.dao4.OnSiteDao,
                    p1.b(sensor.upload.SensorSyncRepository::class, null, null) as sensor.upload.SensorSyncRepository,
                    p1.b(app.user2.UserUseCase2::class, null, null) as app.user2.UserUseCase2,
                    p1.b(app.account2.WelleToSyncRepository::class, null, null) as app.account2.WelleToSyncRepository
                )
            }
            1 -> {
                val apiClient = p1.b(app.network.api.ApiClient::class, null, null) as app.network.api.ApiClient
                // Several String values are requested, so each one is told apart by its
                // StringQualifier name.
                val ssoUrl = p1.b(String::class, null, StringQualifier("ssoUrl")) as String
                val thingsUrl = p1.b(String::class, null, StringQualifier("thingsUrl")) as String
                val datasourceUrl = p1.b(String::class, null, StringQualifier("datasourceUrl")) as String
                val aiUrl = p1.b(String::class, null, StringQualifier("aiUrl")) as String
                val loginUrl = p1.b(String::class, null, StringQualifier("loginUrl")) as String
                val loginApiKey = p1.b(String::class, null, StringQualifier("loginApiKey")) as String
                val loginClientId = p1.b(String::class, null, StringQualifier("loginClientId")) as String
                val networkMonitor = p1.b(analytics.NetworkMonitor::class, null, null) as analytics.NetworkMonitor
                // The arguments go in a different order than they were resolved: loginUrl comes
                // third, right after ssoUrl. All seven of these are Strings, so a swapped position
                // would still compile.
                return app.network.api.ApiClientProvider(
                    apiClient,
                    ssoUrl,
                    loginUrl,
                    thingsUrl,
                    datasourceUrl,
                    aiUrl,
                    loginApiKey,
                    loginClientId,
                    networkMonitor
                )
            }
            2 -> {
                // The navigation arguments come from the caller's parameters, not from the scope.
                // If no CreatePostArgs was supplied, the exception message names the type, e.g.
                // "No value found for type
                // 'net.cylerel.app.core.navigation.NavigationArgs.CreatePostArgs'".
                val args = p2.getOrNull<NavigationArgs.CreatePostArgs>(NavigationArgs.CreatePostArgs::class)
                    ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.CreatePostArgs::class.qualifiedName}'")
                return app.posts.createpost.CreatePostViewModel(
                    args,
                    p1.b(app.posts.source.FirestorePostSource::class, null, null) as app.posts.source.FirestorePostSource,
                    p1.b(app.posts.data.PostEditSource::class, null, null) as app.posts.data.PostEditSource,
                    p1.b(app.prefs.AppPreferences::class, null, null) as app.prefs.AppPreferences,
                    p1.b(app.featureflags.RuntimeBehaviour::class, null, null) as app.featureflags.RuntimeBehaviour,
                    p1.b(analytics.NetworkMonitor::class, null, null) as analytics.NetworkMonitor
                )
            }
            else -> {
                return app.database.dao.MapDaoDelegate(
                    p1.b(app.database2.DatabaseHolder::class, null, null) as app.database2.DatabaseHolder
                )
            }
        }
    }
}
