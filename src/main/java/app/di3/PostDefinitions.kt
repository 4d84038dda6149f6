/*
 * Produces one of three objects by propertyIndex from a Koin Scope and a ParametersHolder. Branch
 * 1 does the most work: it assembles an ApiClient from a token authenticator and an auth
 * interceptor, then links a TokenRefresher back to that client and to a session-expiry callback
 * before returning it. Branches 0 and 2 only resolve their arguments and call a constructor.
 * Branch 2 also requires PostArgs from the caller.
 */
package app.di3

import app.posts.comments.CommentFetcher
import app.posts.comments.CommentWriter
import app.posts.details.PostRepository
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class PostDefinitions (@JvmField val propertyIndex: Int): (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (propertyIndex) {
            0 -> {
                return app.onsite.OnSiteTaskFetcher(
                    p1.b(app.monitor.db.PeriodDao::class, null, null) as app.monitor.db.PeriodDao,
                    p1.b(app.monitor.dao4.OnSiteDao::class, null, null) as app.monitor.dao4.OnSiteDao,
                    p1.b(app.sync2.SyncOperationController::class, null, null) as app.sync2.SyncOperationController
                )
            }
            1 -> {
                // This single TokenRefresher instance is held in a local because it is both handed
                // to the authenticator's constructor and modified below.
                val tokenRefresher = p1.b(app.auth2.TokenRefresher::class, null, null) as app.auth2.TokenRefresher
                val apiClient = app.network.api.ApiClient(
                    app.auth2.TokenAuthenticator(
                        p1.b(app.prefs.AppPreferences::class, null, null) as app.prefs.AppPreferences,
                        p1.b(String::class, null, StringQualifier("loginUrl")) as String,
                        p1.b(String::class, null, StringQualifier("ssoUrl")) as String,
                        tokenRefresher
                    ),
                    app.auth2.AuthInterceptor(
                        p1.b(app.prefs.AppPreferences::class, null, null) as app.prefs.AppPreferences,
                        p1.b(String::class, null, StringQualifier("client")) as String,
                        p1.b(String::class, null, StringQualifier("secret")) as String,
                        p1.b(String::class, null, StringQualifier("loginUrl")) as String
                    )
                )
                // The callback is built from the same scope with index 0 and becomes the
                // refresher's onSessionExpired handler.
                val sessionCallback = ScopedCallbacks(p1, 0)

                // The refresher is created before the client, so it receives the client afterwards
                tokenRefresher.networkClient = apiClient
                tokenRefresher.onSessionExpired = sessionCallback

                // Both assignments happen before the client is returned, so whoever receives it
                // gets a refresher already linked to this client and to the callback.
                return apiClient
            }
            else -> {
                // Any index other than 0 and 1 lands here and needs PostArgs among the parameters;
                // otherwise a DefinitionParameterException naming the type is thrown.
                val args = p2.getOrNull<NavigationArgs.PostArgs>(NavigationArgs.PostArgs::class)
                    ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.PostArgs::class.qualifiedName}'")
                return app.posts.detail.PostViewModel(
                    args,
                    p1.b(app.posts.source.FirestorePostSource::class, null, null) as app.posts.source.FirestorePostSource,
                    p1.b(app.posts.data.PostDetailsSource::class, null, null) as app.posts.data.PostDetailsSource,
                    p1.b(CommentWriter::class, null, null) as CommentWriter,
                    p1.b(PostRepository::class, null, null) as PostRepository,
                    p1.b(CommentFetcher::class, null, null) as CommentFetcher,
                    p1.b(analytics.NetworkMonitor::class, null, null) as analytics.NetworkMonitor
                )
            }
        }
    }
}
