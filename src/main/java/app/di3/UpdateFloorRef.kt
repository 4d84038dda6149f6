/*
 * Adds four Koin definitions: a view model registered as a plain factory, the preferences binding,
 * an edit-post view model that takes navigation arguments, and a shared form report source.
 */
package app.di3

import app.formreport.data.FormReportDataSource
import app.prefs.AppPreferences
import app.prefs.AppPreferencesImpl
import app.jalrotec.JalroTecViewModel
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

/**
 * Registered with factory rather than viewModel, so each request builds a new instance and Koin
 * does not keep it in a ViewModelStore.
 */
fun Module.jalroTecViewModel(): KoinDefinition<JalroTecViewModel> = factory(
    qualifier = null,
    definition = {
        JalroTecViewModel(
            formDao = get(),
            scanDateQuery = get(),
            periodMonitorDao = get(),
            monitorDao = get(),
            onSiteDao = get(),
            sensorDao = get(),
            sensorTickApi = get(),
            prefs = get(),
        )
    },
)

/**
 * The explicit type binds AppPreferencesImpl under the AppPreferences interface, so consumers
 * request the interface. A request for AppPreferencesImpl itself finds no binding.
 */
fun Module.appPreferences(): KoinDefinition<AppPreferences> = single<AppPreferences>(
    qualifier = null,
    definition = { AppPreferencesImpl(application = androidApplication()) },
)

fun Module.editPostViewModel(): KoinDefinition<EditPostViewModel> = viewModel(
    qualifier = null,
    definition = { parameters ->
        EditPostViewModel(
            args = parameters.get<NavigationArgs.EditPostArgs>(),
            postRepository = get(),
            editPostUseCase = get(),
            networkMonitor = get(),
        )
    },
)

fun Module.formReportDataSource(): KoinDefinition<FormReportDataSource> = single(
    qualifier = null,
    definition = { FormReportDataSource(databaseHolder = get()) },
)
