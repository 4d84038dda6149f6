package app.di3

import app.database2.DatabaseHolder
import app.form.ReportFormCreator
import app.core.translation.TranslationCompletionNotification
import app.core.translation.TranslationManager
import app.incidents.ui3.UserSearchViewModel
import app.user2.UserUseCase2
import app.camera.ui.CameraViewModel
import app.monitor.dao3.MonitorPeriodDao
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val FactoryAndViewModelDefinitions: Module = module {

    // Resolving DatabaseHolder first makes this single fail to build when no holder is defined,
    // even though b_2 takes no arguments.
    single {
        // The holder is resolved, but the instance is built without it.
        get<DatabaseHolder>()
        io.sentry.config.b_2()
    }

    // A new ReportFormCreator is built per request, and its fourth argument is pinned to
    // TranslationManager by type.
    factory { ReportFormCreator(get(), get(), get(), get<TranslationManager>()) }

    viewModel { parameters ->
        UserSearchViewModel(parameters.get<NavigationArgs.UserSearchArgs>(), get<UserUseCase2>())
    }

    viewModel { CameraViewModel(get()) }

    single { MonitorPeriodDao(get()) }
}

// Two notifications count as the same when their type and their item's id match.
internal val isSameTranslationNotification: (TranslationCompletionNotification, TranslationCompletionNotification) -> Boolean =
    { first, second -> first.type == second.type && first.item?.id == second.item?.id }
