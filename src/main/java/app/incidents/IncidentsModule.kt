package app.incidents

import app.database2.DatabaseHolder
import app.incident.dao2.IncidentFeedDao
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import solvelin.IncidentFeedPaginator
import solvelin.IncidentFeedViewModel

/** The incidents' parts: the incidents tab feed, reporting, details, close and reopen. */
val incidentsModule = module {
    factory { IncidentFeedDao(get<DatabaseHolder>().database!!) }
    factory { IncidentFeedPaginator() }
    viewModel { IncidentFeedViewModel(get(), get(), get()) }
}
