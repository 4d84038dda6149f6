/*
 * Binds incident paging, incident update and acknowledgement handlers, app-state view model and
 * ItemDetails. The paging source and ItemDetails are factories, so each consumer gets a fresh
 * instance.
 */
package app.di3

import app.appstate.ui.AppStateViewModel
import app.login.ItemDetails
import app.incident2.IncidentUpdater
import app.incident2.IncidentEventAckHandler
import app.incidents.paging.IncidentPagingSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ViewModelDefinitions3 = module {
    // Because this is a factory, each request builds a new paging source with eight resolved
    // dependencies.
    factory { IncidentPagingSource(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Scoped to its ViewModelStoreOwner, so it survives configuration changes.
    viewModel {
        AppStateViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { IncidentUpdater(get()) }

    single { IncidentEventAckHandler(get()) }

    factory { ItemDetails(get(), get(), get(), get(), get()) }
}
