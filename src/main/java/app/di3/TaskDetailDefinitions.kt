/*
 * Supplies Koin with a factory lambda that builds one of four objects for the task-detail and
 * stats area, picked by the variant integer set at construction. Variant 0 gathers eight data
 * sources and use cases into a single dependencies holder. Variant 2 builds the detail view model
 * from call-site navigation args plus seven scope lookups, and variant 1 returns AppEvents. Any
 * other value, including a negative one, yields a SessionManager over the database holder.
 */
package app.di3

import access.PermissionChecker
import app.database.dao3.CategoryStatsSource
import app.database2.DatabaseHolder
import events.AppEvents
import app.database.dao3.IncidentCountSource
import app.database.dao3.MonitorStatsSource
import app.tabroot.ContinuationFactory
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permissions.CheckForPermittedResponseUseCase
import app.zenrevo.SessionManager
import app.database.dao3.IncidentStatsSource
import app.stats.domain.StatsUseCaseDependencies
import taskdetail.TaskDetailViewModel
import app.account.AccountRepository
import taskdomain.MarkTaskCompleteUseCase
import app.user2.UserUseCase
import app.prefs.AppPreferences
import tasks.FetchTaskDetailsUseCase
import tasks.MarkProjectCompleteUseCase
import app.monitor.dao3.MonitorDao

/** Koin definitions; [variant] selects which definition this instance builds. */
class TaskDetailDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (variant) {
            0 -> {
                val markProjectCompleteUseCase = scope.get<MarkProjectCompleteUseCase>()
                val monitorDao = scope.get<MonitorDao>()
                val appPreferences = scope.get<AppPreferences>()
                val fetchTaskDetailsUseCase = scope.get<FetchTaskDetailsUseCase>()
                val incidentCountSource = scope.get<IncidentCountSource>()
                val incidentStatsSource = scope.get<IncidentStatsSource>()
                val categoryStatsSource = scope.get<CategoryStatsSource>()
                val monitorStatsSource = scope.get<MonitorStatsSource>()
                // Every dependency is resolved before construction, so a missing definition for
                // any of the eight fails at its lookup, before the holder is created.
                StatsUseCaseDependencies(
                    markProjectCompleteUseCase,
                    monitorDao,
                    appPreferences,
                    fetchTaskDetailsUseCase,
                    incidentCountSource,
                    incidentStatsSource,
                    categoryStatsSource,
                    monitorStatsSource
                )
            }
            // Returns AppEvents itself with no scope lookups, so every call gives back the same
            // reference.
            1 -> AppEvents
            2 -> {
                // A TaskDetailArgs value is required among the injection parameters. It is read
                // first, so a missing argument fails before any scope lookup.
                val args = parameters.get<NavigationArgs.TaskDetailArgs>()
                val checkForPermittedResponseUseCase = scope.get<CheckForPermittedResponseUseCase>()
                val monitorStatsSource = scope.get<MonitorStatsSource>()
                val accountRepository = scope.get<AccountRepository>()
                val markTaskCompleteUseCase = scope.get<MarkTaskCompleteUseCase>()
                val userUseCase = scope.get<UserUseCase>()
                val continuationFactory = scope.get<ContinuationFactory>()
                val permissionChecker = scope.get<PermissionChecker>()
                TaskDetailViewModel(
                    args,
                    checkForPermittedResponseUseCase,
                    monitorStatsSource,
                    accountRepository,
                    markTaskCompleteUseCase,
                    userUseCase,
                    continuationFactory,
                    permissionChecker
                )
            }
            else -> {
                // Reached for variant 3 and for every value outside 0 to 2.
                val database = scope.get<DatabaseHolder>()
                SessionManager(database)
            }
        }
}
