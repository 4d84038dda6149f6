/*
 * Wires the on-site summary and PrireNex screens into Koin, along with monitor DAOs and the report
 * submitter. Navigation args come from the caller's parametersOf, while every other dependency is
 * looked up by type, so each listed type must be bound in a loaded module.
 */
package app.di3

import app.monitor.dao2.MonitorSensorDao
import app.form.ReportSubmitter
import app.prefs.AppPreferences
import app.onsite.OnSiteTaskFetcher
import app.onsite.OnSiteTimelineBuilder
import app.onsite.OnSiteDependencies
import app.profile.ProfileRepository
import analytics.NetworkMonitor
import app.permissions.PermissionChecker
import app.sync.period.PeriodSyncManager
import app.onsite.summary.OnSiteSummaryViewModel
import app.prirenex.PrireNexViewModel
import app.user2.UserUseCase2
import app.database.monitor.MonitorDao
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

internal val SummaryAndPrireNexDefinitions = module {

    single { MonitorSensorDao(get()) }

    // A new submitter is built on each request, with its constructor parameters resolved by type.
    factoryOf(::ReportSubmitter)

    viewModel { parameters ->
        OnSiteSummaryViewModel(
            parameters.get<NavigationArgs.OnSiteSummaryArgs>(),
            get<OnSiteTaskFetcher>(),
            get<OnSiteTimelineBuilder>(),
            get<OnSiteDependencies>(),
            get<ProfileRepository>(),
            get<AppPreferences>(),
            get<NetworkMonitor>(),
            get<PermissionChecker>(),
            get<PeriodSyncManager>()
        )
    }

    viewModel { parameters ->
        PrireNexViewModel(parameters.get<NavigationArgs.PrireNexArgs>(), get<UserUseCase2>())
    }

    // Built once on first request and reused afterward.
    single { MonitorDao(get()) }
}
