package app.incidents.screens

import app.database2.DatabaseHolder
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The incident search: its queries over the local incidents; the screen's arguments come as the view model's parameter. */
val incidentSearchModule = module {
    factory { IncidentSearchQueries(get<DatabaseHolder>().database!!) }
    viewModel { params -> IncidentSearchViewModel(params.get(), get()) }
}
