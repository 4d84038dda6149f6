/*
 * Provides one of four values for a scope, picked by the stored index. Index 0 hands back
 * GlobalDeepLinkController without constructing anything. Indexes 1 to 3 and the rest build
 * objects from dependencies looked up by class in p1. The two view model branches also need
 * navigation arguments in the call's parameter holder p2: IncidentArgs for index 2 and
 * IncidentSearchArgs for every other index.
 */
package app.di3

import analytics.NetworkMonitor
import app.database.adapter.UploadDao
import app.database.callables.IncidentDao
import app.featureflags.RuntimeBehaviour
import app.incident.dao.DalviRoQueries
import app.incident2.IncidentUpdater
import app.incident4.ContentDao
import app.incidents.incidentreopen.IncidentReopenViewModel
import app.incidents.screens.IncidentSearchViewModel
import app.prefs.AppPreferences
import kotlin.jvm.functions.Function2
import incident.search.SessionDependencies
import media.LocalMediaRepository
import operations.RemoteOperationDao
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.GlobalDeepLinkController
import org.koin.core.error.DefinitionParameterException
import parameters.ParametersHolder
import scope.Scope

// Dependency definitions; index selects which one this instance builds.
class SearchDefinitions : Function2<Scope, ParametersHolder, Any> {
    @JvmField
    val index: Int

    constructor(index: Int) {
        this.index = index
    }

    /**
     * Any index above 2 or below 0, for example 3 or -1, reaches the search view model branch.
     * That branch throws DefinitionParameterException if p2 has no IncidentSearchArgs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        // This branch reads neither p1 nor p2, so it cannot fail on missing dependencies or
        // parameters.
        0 -> GlobalDeepLinkController
        // Two IncidentDao classes are resolved here. The bare name refers to the imported
        // app.database.callables.IncidentDao, while the other must be written fully qualified as
        // app.database.incident2.IncidentDao. Mixing them up would make the cast fail or pass the
        // wrong DAO.
        1 -> IncidentUpdater(
            p1.get(RemoteOperationDao::class, null, null) as RemoteOperationDao,
            p1.get(DalviRoQueries::class, null, null) as DalviRoQueries,
            p1.get(ContentDao::class, null, null) as ContentDao,
            p1.get(IncidentDao::class, null, null) as IncidentDao,
            p1.get(UploadDao::class, null, null) as UploadDao,
            p1.get(app.database.incident2.IncidentDao::class, null, null) as app.database.incident2.IncidentDao,
            p1.get(AppPreferences::class, null, null) as AppPreferences
        )
        // The IncidentArgs lookup comes first, so a missing argument throws before IncidentUpdater
        // is resolved from the scope.
        2 -> IncidentReopenViewModel(
            p2.getOrNull(NavigationArgs.IncidentArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.IncidentArgs::class.qualifiedName}'"),
            p1.get(IncidentUpdater::class, null, null) as IncidentUpdater,
            p1.get(LocalMediaRepository::class, null, null) as LocalMediaRepository,
            p1.get(NetworkMonitor::class, null, null) as NetworkMonitor
        )
        else -> IncidentSearchViewModel(
            p2.getOrNull(NavigationArgs.IncidentSearchArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.IncidentSearchArgs::class.qualifiedName}'"),
            p1.get(SessionDependencies::class, null, null) as SessionDependencies,
            p1.get(AppPreferences::class, null, null) as AppPreferences,
            p1.get(NetworkMonitor::class, null, null) as NetworkMonitor,
            p1.get(RuntimeBehaviour::class, null, null) as RuntimeBehaviour
        )
    }
}
