/*
 * Builds one of five objects from a scope, picked by the stored index, with any index outside 0 to
 * 3 falling to IncidentCountDaoDelegate. Indexes 0 and the fallback each need only DatabaseHolder.
 * The others combine several scope lookups, each taken by class from p1 and cast. Index 2 also
 * requires IncidentUserTimelineArgs in the call's parameter holder p2.
 */
package app.di3

import account.db.AccountDao
import app.database.dao3.IncidentCountDaoDelegate
import app.database.dao6.DatabaseTemplateDao
import app.database.group.MemberRepository
import app.database2.DatabaseHolder
import app.di2.UserTimelineViewModel
import app.group.GroupSummaryMapper
import app.group.GroupUseCaseDependencies
import app.monitor.activity2.ActivityMonitorDao
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sync.PeriodRepository
import app.sync.period.PeriodSearchSync
import app.user2.UserUseCase
import app.user2.UserUseCase2
import kotlin.jvm.functions.Function2
import incident.timeline.IncidentTimelineLoader
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import parameters.ParametersHolder
import scope.Scope

// Dependency definitions; index selects which one this instance builds.
class TimelineDefinitions : Function2<Scope, ParametersHolder, Any> {
    @JvmField
    val index: Int

    constructor(index: Int) {
        this.index = index
    }

    /**
     * Example: index 3 builds PeriodSearchSync, while index 4 or -1 builds
     * IncidentCountDaoDelegate.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        0 -> DatabaseTemplateDao(
            p1.get(DatabaseHolder::class, null, null) as DatabaseHolder
        )
        // GroupUseCaseDependencies receives four scope-resolved values in this order, and a failed
        // lookup stops construction.
        1 -> GroupUseCaseDependencies(
            p1.get(MemberRepository::class, null, null) as MemberRepository,
            p1.get(AccountDao::class, null, null) as AccountDao,
            p1.get(GroupSummaryMapper::class, null, null) as GroupSummaryMapper,
            p1.get(UserUseCase::class, null, null) as UserUseCase
        )
        // Missing IncidentUserTimelineArgs in p2 throws DefinitionParameterException, naming the
        // fully qualified type, before the loader or use case is resolved.
        2 -> UserTimelineViewModel(
            p2.getOrNull(NavigationArgs.IncidentUserTimelineArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.IncidentUserTimelineArgs::class.qualifiedName}'"),
            p1.get(IncidentTimelineLoader::class, null, null) as IncidentTimelineLoader,
            p1.get(UserUseCase2::class, null, null) as UserUseCase2
        )
        // PeriodSearchSync takes four scope lookups and ignores p2.
        3 -> PeriodSearchSync(
            p1.get(ActivityMonitorDao::class, null, null) as ActivityMonitorDao,
            p1.get(PeriodRepository::class, null, null) as PeriodRepository,
            p1.get(ApiClientProvider::class, null, null) as ApiClientProvider,
            p1.get(AppPreferences::class, null, null) as AppPreferences
        )
        else -> IncidentCountDaoDelegate(
            p1.get(DatabaseHolder::class, null, null) as DatabaseHolder
        )
    }
}
