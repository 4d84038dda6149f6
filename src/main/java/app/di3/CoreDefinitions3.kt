/*
 * Wires monitoring, reporting, sync and timeline components into Koin. Each get() is resolved by
 * type from the loaded graph when the binding is first requested.
 */
package app.di3

import app.reportcontent.ReportContentStore
import app.sync.period.PeriodSyncManager
import app.incident.IncidentSyncService
import app.monitor.activity2.ActivityMonitorDao
import app.onsite.timeline.OnSiteTimelineLoader
import org.koin.dsl.module

val CoreDefinitions3 = module {

    single { ActivityMonitorDao(get()) }

    single { ReportContentStore(get()) }

    // Because this is a factory, each injection builds a new loader from seven resolved
    // dependencies.
    factory { OnSiteTimelineLoader(get(), get(), get(), get(), get(), get(), get()) }

    single { PeriodSyncManager(get(), get()) }

    single { IncidentSyncService(get(), get(), get(), get()) }
}
