/*
 * Declares Koin bindings where the ...Of forms resolve every constructor parameter with get(), so
 * each needed type must be bound in some loaded module.
 */
package app.di3

import app.database.tenant.TenantDao
import app.sync3.SyncCoordinator
import app.sync.PeriodRepository
import app.paging.PagingViewModel
import reports.store.ReportStore
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val FactoryDefinitions = module {

    single { TenantDao(get()) }

    factoryOf(::SyncCoordinator)

    factoryOf(::PeriodRepository)

    // Paging ViewModel
    viewModelOf(::PagingViewModel)

    singleOf(::ReportStore)
}
