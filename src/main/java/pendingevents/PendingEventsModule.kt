/*
 * Each request builds a fresh DAO over the held database, and Koin fills the use case's and the
 * view model's arguments by type.
 */
package pendingevents

import app.database2.DatabaseHolder
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The pending events screen (PendingEventsDestination). */
val pendingEventsModule = module {
    factory { PendingEventDao(get<DatabaseHolder>().database!!) }
    factory { PendingEventUseCase(get(), get()) }
    viewModel { PendingEventsViewModel(get(), get()) }
}
