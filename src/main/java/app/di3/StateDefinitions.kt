/*
 * Registers sync-operation storage, the app-state controller, a local data source and a comments
 * view model. Singletons are created when first requested and then reused for the rest of the Koin
 * context.
 */
package app.di3

import app.datasource.LocalDataSource
import app.sync.dao.SyncOperationDaoDelegate
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.navigation.NavigationArgs
import app.feature.comments.CommentsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val StateDefinitions = module {

    // Built from the application context rather than a resolved dependency.
    single { SyncOperationDaoDelegate(androidApplication()) }

    // One shared controller built from the application plus thirteen resolved dependencies. Any of
    // them that is missing fails this resolution.
    single {
        AppStateController(
            androidApplication(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    single { LocalDataSource(get()) }

    // The caller must supply GalleVioArgs through parametersOf.
    viewModel { parameters ->
        CommentsViewModel(
            parameters.get<NavigationArgs.GalleVioArgs>(),
            get(),
            get(),
            get()
        )
    }
}
