/*
 * Builds one of four objects from a scope, picked by the stored index, with any index outside 0 to
 * 2 falling to DeviceStateViewModel. Each constructor argument is looked up in the scope p1 by
 * class and cast. Index 2 also reads IncidentArgs from the call's parameter holder p2 and throws
 * if it is absent.
 */
package app.di3

import account.db.AccountDao
import analytics.NetworkMonitor
import app.database.user.ForceResetPreferences
import app.database.user.UserDao
import app.database2.DatabaseHolder
import app.devicestate.ui.DeviceStateViewModel
import app.incident.replies.ReplyTemplateRepository
import app.incident2.IncidentUpdater
import app.incidents.templates.TwitterReplyTemplatesViewModel
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import app.user.UserRepository
import kotlin.jvm.functions.Function2
import devicestate.sync.DeviceStateSync
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import parameters.ParametersHolder
import scope.Scope

// Dependency definitions; index selects which one this instance builds.
class ReportDefinitions : Function2<Scope, ParametersHolder, Any> {
    @JvmField
    val index: Int

    constructor(index: Int) {
        this.index = index
    }

    /**
     * Example: index 1 builds UserRepository, while index 3, 10 or -1 builds DeviceStateViewModel.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        0 -> UserDao(
            p1.get(DatabaseHolder::class, null, null) as DatabaseHolder
        )
        // Five lookups run in argument order. If one fails, the ones after it are skipped and no
        // repository is created.
        1 -> UserRepository(
            p1.get(ForceResetPreferences::class, null, null) as ForceResetPreferences,
            p1.get(AccountDao::class, null, null) as AccountDao,
            p1.get(AppPreferences::class, null, null) as AppPreferences,
            p1.get(ApiClientProvider::class, null, null) as ApiClientProvider,
            p1.get(ConfigSyncer::class, null, null) as ConfigSyncer
        )
        // With no IncidentArgs in p2, this throws DefinitionParameterException before it resolves
        // IncidentUpdater or the other dependencies.
        2 -> TwitterReplyTemplatesViewModel(
            p2.getOrNull(NavigationArgs.IncidentArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.IncidentArgs::class.qualifiedName}'"),
            p1.get(IncidentUpdater::class, null, null) as IncidentUpdater,
            p1.get(ReplyTemplateRepository::class, null, null) as ReplyTemplateRepository,
            p1.get(NetworkMonitor::class, null, null) as NetworkMonitor
        )
        else -> DeviceStateViewModel(
            p1.get(DeviceStateSync::class, null, null) as DeviceStateSync
        )
    }
}
