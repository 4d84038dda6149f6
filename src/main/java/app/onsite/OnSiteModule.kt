package app.onsite

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The on-site part's Koin bindings that are in the build (di3/PostDefinitions kind 0 builds the
 * same fetcher: the period DAO, the on-site DAO and the sync operation queue).
 */
val onSiteModule: Module = module {
    single { OnSiteTaskFetcher(get(), get(), get()) }
}
