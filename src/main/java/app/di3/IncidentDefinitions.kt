/*
 * Builds one of five objects from a scope, picked by the stored index, with any index outside 0 to
 * 3 falling to IncidentStatDaoDelegate. Most branches read only the scope p1, looking up each
 * argument by class in the order the constructor takes it. Index 2 alone also needs the caller's
 * parameter holder p2, which must carry the incident navigation arguments.
 */
package app.di3

import analytics.NetworkMonitor
import app.core.bundle.ServiceBundle
import app.database.dao3.IncidentStatDaoDelegate
import app.database2.DatabaseHolder
import app.di2.IncidentDetailsViewModel
import app.featureflags.RuntimeBehaviour
import app.incident.feed.IncidentDao
import app.incident2.IncidentUpdater
import app.evdato.ui.RecommendedIncidentsViewModel
import app.prefs.AppPreferences
import app.sync3.BeaconDwellRecorder
import app.tabroot.ContinuationFactory
import kotlin.jvm.functions.Function2
import incident.timeline.IncidentTimelineLoader
import incident.timeline.IncidentTimelineRepository
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import parameters.ParametersHolder
import scope.Scope
import vf.FormSummaryDaoImpl
import operations.RemoteOperationDao

// Dependency definitions; index selects which one this instance builds.
class IncidentDefinitions : Function2<Scope, ParametersHolder, Any> {
    @JvmField
    val index: Int

    constructor(index: Int) {
        this.index = index
    }

    /**
     * Example: index 2 builds the details view model, while index 4 or -5 reaches the else branch
     * and builds IncidentStatDaoDelegate.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        0 -> FormSummaryDaoImpl(
            p1.get(DatabaseHolder::class, null, null) as DatabaseHolder
        )
        1 -> BeaconDwellRecorder(
            p1.get(RemoteOperationDao::class, null, null) as RemoteOperationDao,
            p1.get(RuntimeBehaviour::class, null, null) as RuntimeBehaviour,
            p1.get(AppPreferences::class, null, null) as AppPreferences
        )
        // IncidentArgs must come in as a call parameter, not from the scope. If p2 holds none,
        // DefinitionParameterException is thrown, naming the fully qualified type. Arguments are
        // evaluated left to right, so this throws before any of the seven scope lookups below it
        // run.
        2 -> IncidentDetailsViewModel(
            p2.getOrNull(NavigationArgs.IncidentArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.IncidentArgs::class.qualifiedName}'"),
            p1.get(IncidentTimelineRepository::class, null, null) as IncidentTimelineRepository,
            p1.get(IncidentTimelineLoader::class, null, null) as IncidentTimelineLoader,
            p1.get(ServiceBundle::class, null, null) as ServiceBundle,
            p1.get(IncidentUpdater::class, null, null) as IncidentUpdater,
            p1.get(NetworkMonitor::class, null, null) as NetworkMonitor,
            p1.get(RuntimeBehaviour::class, null, null) as RuntimeBehaviour,
            p1.get(ContinuationFactory::class, null, null) as ContinuationFactory
        )
        // The IncidentDao resolved here is app.incident.feed.IncidentDao, a different class from
        // the two IncidentDao types that SearchDefinitions resolves.
        3 -> RecommendedIncidentsViewModel(
            p1.get(AppPreferences::class, null, null) as AppPreferences,
            p1.get(IncidentDao::class, null, null) as IncidentDao
        )
        else -> IncidentStatDaoDelegate(
            p1.get(DatabaseHolder::class, null, null) as DatabaseHolder
        )
    }
}
