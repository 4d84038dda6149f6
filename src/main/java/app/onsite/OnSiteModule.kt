package app.onsite

import app.account2.WelleToSyncRepository
import app.database2.DatabaseHolder
import net.cylerel.app.core.navigation.NavigationArgs
import onsite.attendance.OnSiteAttendanceViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import sensor.upload.SensorSyncRepository
import sensor.upload.SensorTickApi

/**
 * The on-site part's Koin bindings that are in the build, as the first commit's definitions build
 * them: the section fetcher (di3/PostDefinitions kind 0: the period DAO, the on-site DAO and the
 * sync operation queue), the on-site use case (di3/CreatePostDefinitions: the on-site DAO, the
 * sensor lookups, the users and the zone names of the database's WelleToSyncRepository) and the
 * attendance view model (di3/AttendanceDefinitions, with its navigation arguments), and the
 * timeline builder over the on-site history DAO (OnSiteEntryDataSource) (its sensor and user lookups; a factory
 * as di3/AppDefinitions declares it).
 */
val onSiteModule: Module = module {
    single { OnSiteTaskFetcher(get(), get(), get()) }
    single<WelleToSyncRepository> { get<DatabaseHolder>().database!!.ueSecondDao() }
    single { SensorTickApi() }
    single { SensorSyncRepository(get(), get(), get(), get()) }
    single { OnSiteDependencies(get(), get(), get(), get()) }
    single<app.monitor.dao4.OnSiteHistoryDao> { app.monitor.dao4.OnSiteEntryDataSource(get()) }
    factory { OnSiteTimelineBuilder(get(), get(), get()) }
    viewModel { (args: NavigationArgs.OnSiteAttendanceArgs) -> OnSiteAttendanceViewModel(args, get()) }
    // di3/SummaryAndPrireNexDefinitions: the summary's view model from its navigation arguments.
    viewModel { parameters ->
        app.onsite.summary.OnSiteSummaryViewModel(parameters.get<NavigationArgs.OnSiteSummaryArgs>(), get(), get(), get())
    }
    // di3/FeatureDefinitions2 kind 3: the pin selection map's view model from its arguments.
    viewModel { (args: NavigationArgs.PinSelectionArgs) -> net.cylerel.app.maps.PinSelectionMapViewModel(args, get()) }
    factory { app.maps.config.MapConfigUseCase(get(), get()) }
    // di3/AttendanceDefinitions: the on-site feed's view model (OnSiteDestination's TaskScreen), and
    // what the destination injects to load the feed again.
    viewModel { app.cymevan.ActivityMonitorLambda(get(), get()) }
    factory { viewmodels.GroupContentEffect<Any>(get()) }
}
