/*
 * Builds one of four objects from a scope, picked by the stored index, with any index outside 0 to
 * 2 falling to SensorSearchViewModel. Every constructor argument is looked up by class in p1 and
 * cast to its declared type. Only that fallback branch reads p2. It needs SensorSearchArgs there
 * and throws DefinitionParameterException naming the type if none is present.
 */
package app.di3

import app.database.adapter.UploadDao
import app.database.dao4.SensorDao
import app.feed3.IncidentFeedViewModel
import app.featureflags.RuntimeBehaviour
import app.home.feed.FeedDependencies
import app.incident.dao.DalviRoQueries
import app.dalviro.DalviRoRepository
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sensor.SensorRepository
import app.sensor.search.SensorSearchViewModel
import app.sensor2.SensorContentQueries
import app.zenrevo.SessionManager
import app.sync.ConfigSyncer
import kotlin.jvm.functions.Function2
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import parameters.ParametersHolder
import scope.Scope
import operations.RemoteOperationDao
import deviceissues.DeviceIssueRepository
import sensor.upload.SensorSyncRepository

// Dependency definitions; index selects which one this instance builds.
class SensorDefinitions : Function2<Scope, ParametersHolder, Any> {
    @JvmField
    val index: Int

    constructor(index: Int) {
        this.index = index
    }

    /**
     * Example: index 1 gives SensorRepository, and index 3 or -2 gives SensorSearchViewModel.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        // The only dependency is DalviRoQueries, which IncidentUpdater in SearchDefinitions also
        // resolves from the scope.
        0 -> DalviRoRepository(
            p1.get(DalviRoQueries::class, null, null) as DalviRoQueries
        )
        // SensorRepository needs seven dependencies, resolved left to right. The first lookup that
        // fails stops the rest, and no repository is built.
        1 -> SensorRepository(
            p1.get(SensorDao::class, null, null) as SensorDao,
            p1.get(SensorContentQueries::class, null, null) as SensorContentQueries,
            p1.get(RemoteOperationDao::class, null, null) as RemoteOperationDao,
            p1.get(UploadDao::class, null, null) as UploadDao,
            p1.get(AppPreferences::class, null, null) as AppPreferences,
            p1.get(ApiClientProvider::class, null, null) as ApiClientProvider,
            p1.get(ConfigSyncer::class, null, null) as ConfigSyncer
        )
        // The feed view model takes three scope lookups and never reads p2.
        2 -> IncidentFeedViewModel(
            p1.get(FeedDependencies::class, null, null) as FeedDependencies,
            p1.get(DeviceIssueRepository::class, null, null) as DeviceIssueRepository,
            p1.get(AppPreferences::class, null, null) as AppPreferences
        )
        else -> SensorSearchViewModel(
            p2.getOrNull(NavigationArgs.SensorSearchArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.SensorSearchArgs::class.qualifiedName}'"),
            p1.get(SensorSyncRepository::class, null, null) as SensorSyncRepository,
            p1.get(RuntimeBehaviour::class, null, null) as RuntimeBehaviour,
            p1.get(SessionManager::class, null, null) as SessionManager
        )
    }
}
