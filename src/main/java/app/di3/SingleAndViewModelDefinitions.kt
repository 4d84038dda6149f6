/*
 * Registers Koin bindings for period and activity-monitor data plus the task map and group details
 * screens. The collector is a factory, so each injection gets a fresh instance.
 */
package app.di3

import app.dao.PeriodDao
import app.form.SensorReportCollector
import app.monitor.activity.ActivityMonitorRepository
import app.tasks.ui.SmartTasksMapViewModel
import app.groups2.GroupDetailsViewModel
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val SingleAndViewModelDefinitions: Module = module {
    single { PeriodDao(get()) }

    factory { SensorReportCollector(get(), get()) }

    // The caller must supply TaskMapArgs through parametersOf.
    viewModel { parameters ->
        SmartTasksMapViewModel(parameters.get<NavigationArgs.TaskMapArgs>(), get(), get())
    }

    viewModel { parameters ->
        GroupDetailsViewModel(parameters.get<NavigationArgs.GroupDetailsArgs>(), get(), get())
    }

    single { ActivityMonitorRepository(get()) }
}
