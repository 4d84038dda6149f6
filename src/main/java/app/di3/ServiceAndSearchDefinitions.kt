/*
 * Binds monitor DAOs, a sync timestamp and two view models that take arguments in Koin. Singletons
 * are created once per container and shared, so every consumer gets the same SyncTimestamp
 * instance.
 */
package app.di3

import app.monitor.dao2.MonitorAlertDao
import app.incident.sync.SyncTimestamp
import app.feed.ui.GroupSearchViewModel
import app.incident2.IncidentUpdater
import app.incidents.gallery.IncidentGalleryViewModel
import media.LocalMediaRepository
import app.monitor.dao3.MonitorStatusDao
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val ServiceAndSearchDefinitions: Module = module {
    single { MonitorAlertDao(get()) }

    single { SyncTimestamp() }

    viewModel { parameters ->
        GroupSearchViewModel(parameters.get<NavigationArgs.GroupSearchArgs>(), get())
    }

    // The gallery args come from the caller's parametersOf, and the remaining four dependencies
    // are resolved by type from the container.
    viewModel { parameters ->
        IncidentGalleryViewModel(
            parameters.get<NavigationArgs.IncidentArgs>(),
            get(),
            get<IncidentUpdater>(),
            get<LocalMediaRepository>(),
            get(),
        )
    }

    single { MonitorStatusDao(get()) }

}
