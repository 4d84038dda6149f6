/*
 * Builds one of four objects for a Koin scope, chosen by the integer variant fixed at
 * construction, so each instance acts as a factory lambda that Koin invokes with its scope and
 * parameters. Branches get their collaborators from the scope, so each requested type must already
 * be defined there or resolution fails. The parameters argument is never read, and any variant
 * other than 0 to 2, negatives included, falls to the last branch.
 */
package app.di3

import app.database2.DatabaseHolder
import models.BundledModelBootstrapper
import models.ModelFactory
import models.ModelStore
import app.database.dao3.MonitorStatsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import posts.PostDownBridge
import app.posts.details.PostRepository
import profile.ProfileRepository
import queries.TaskQueries
import reports.ReportRepository
import app.state.StateRevisionRepositoryImpl
import startup.StartUpSharedPrefs
import app.core.translation.TranslationManager

/** Koin definitions; [variant] selects which definition this instance builds. */
class ClientDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (variant) {
            0 -> TaskQueries(
                scope.get<PostDownBridge>(),
                scope.get<ReportRepository>(),
                scope.get<PostRepository>(),
                scope.get<MonitorStatsSource>(),
                scope.get<ProfileRepository>(),
                scope.get<TranslationManager>(),
            )
            // Returns a fixed string literal rather than an object built from the scope, so the
            // definition that uses this variant yields a String.
            1 -> "YOUR_CLIENT_ID"
            2 -> ModelFactory(
                scope.get<StartUpSharedPrefs>(),
                scope.get<ModelStore>(),
                scope.get<BundledModelBootstrapper>(),
                scope.get<ProfileRepository>(),
                scope.get<MonitorStatsSource>(),
            )
            else -> StateRevisionRepositoryImpl(scope.get<DatabaseHolder>())
        }
}
