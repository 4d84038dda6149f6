/*
 * Registers Koin bindings for attendance and activity monitoring. Each single DAO is built once
 * per container on first use, while the form collector is rebuilt on every request.
 */
package app.di3

import app.dao.ActivityDao
import app.form.FormReportCollector
import app.onsite.OnSiteDependencies
import onsite.attendance.OnSiteAttendanceViewModel
import app.cymevan.ActivityMonitorLambda
import app.database.monitor.MonitorRecordDao
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val AttendanceDefinitions = module {
    single { ActivityDao(get()) }

    factory { FormReportCollector(get()) }

    // Callers must pass the attendance args through parametersOf, or resolution fails.
    viewModel { parameters ->
        OnSiteAttendanceViewModel(parameters.get<NavigationArgs.OnSiteAttendanceArgs>(), get<OnSiteDependencies>())
    }

    viewModel { ActivityMonitorLambda(get(), get()) }

    single { MonitorRecordDao(get()) }
}
