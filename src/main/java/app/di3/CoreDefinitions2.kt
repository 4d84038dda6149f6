/*
 * Builds one of five objects for a dependency scope, picked by an index fixed when the instance is
 * made. invoke takes each constructor argument from the scope p1 by class and casts it to the
 * expected type. The parameter holder p2 is never read in this file, so no call parameters are
 * needed for any index.
 */
package app.di3

import analytics.NetworkMonitor
import app.account.AccountRepository
import app.account2.WelleToSyncRepository
import app.core.translation.TranslationManager
import app.data.DatabaseQueryAdapter
import app.database2.DatabaseHolder
import app.incident.feed.IncidentDao
import app.incidentreports.IncidentReportUseCase
import app.valnetia.FeedLoadContext
import app.incidents.list.IncidentListViewModel
import app.prefs.AppPreferences
import kotlin.jvm.functions.Function2
import incident.timeline.IncidentTimelineRepository
import solvelin.IncidentListFeedViewModel
import parameters.ParametersHolder
import scope.Scope
import tokens.TokenDao

// Dependency definitions; index selects which one this instance builds.
class CoreDefinitions2 : Function2<Scope, ParametersHolder, Any> {
    /**
     * JvmField exposes index to Java callers as a plain public field with no getter.
     */
    @JvmField
    val index: Int

    /**
     * The index is set once and never changes, so an instance always builds the same kind of
     * object. Any value other than 0 to 3 gives a TokenDao: for example 4, 9 and -1 all do.
     */
    constructor(index: Int) {
        this.index = index
    }

    /**
     * Each call resolves its dependencies again and calls a constructor, so it returns a new
     * object. A failing as cast throws if the scope supplies a value of another type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        0 -> DatabaseQueryAdapter(
            p1.get(DatabaseHolder::class, null, null) as DatabaseHolder
        )
        1 -> AccountRepository(
            p1.get(WelleToSyncRepository::class, null, null) as WelleToSyncRepository
        )
        2 -> IncidentListViewModel(
            p1.get(FeedLoadContext::class, null, null) as FeedLoadContext,
            p1.get(AppPreferences::class, null, null) as AppPreferences,
            p1.get(NetworkMonitor::class, null, null) as NetworkMonitor
        )
        3 -> IncidentListFeedViewModel(
            p1.get(AppPreferences::class, null, null) as AppPreferences,
            p1.get(IncidentDao::class, null, null) as IncidentDao,
            p1.get(IncidentReportUseCase::class, null, null) as IncidentReportUseCase,
            p1.get(IncidentTimelineRepository::class, null, null) as IncidentTimelineRepository,
            p1.get(TranslationManager::class, null, null) as TranslationManager
        )
        else -> TokenDao(
            p1.get(DatabaseHolder::class, null, null) as DatabaseHolder
        )
    }
}
