package app.search

import app.group.GroupSummaryMapper
import app.search.ui.SearchViewModel
import monitor.MonitorMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The global search's Koin bindings, as the first commit's definitions build them: the search's
 * DependencyBundle (di3/ProviderDefinitions kind 0, a factory), its monitor mapper over the
 * monitor DAO (di3/EditGroupDefinitions kind 2), its group mapper (di3/MonitorDefinitions kind 2)
 * and the search screen's view model.
 */
val searchModule: Module = module {
    single { MonitorMapper(get()) }
    single { GroupSummaryMapper() }
    factory { DependencyBundle(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SearchViewModel(get()) }
}
