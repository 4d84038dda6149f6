package app.home

import app.cache.OnlineUserQuery
import app.database.user.ForceResetPreferences
import app.database2.DatabaseHolder
import app.home.domain.HomeUseCase
import app.sync.period.PeriodSyncManager
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The home screen's parts: its view model, the use case and the stores behind its user strip. */
val homeModule = module {
    single<OnlineUserQuery> { requireNotNull(get<DatabaseHolder>().database).onlineUserQuery() }
    single { ForceResetPreferences(get()) }
    single { PeriodSyncManager(get(), get()) }
    factory { HomeUseCase(get(), get(), get(), get(), get(), get()) }
    viewModel { HomeViewModel(get(), get(), get(), get(), get()) }
    viewModel { app.feed3.IncidentFeedViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // The work list: the latest open incidents (with their reporters) and the device's issues.
    single { incident.IncidentRepository(get<DatabaseHolder>().database!!, get(), get(), get()) }
    viewModel { work.WorkViewModel(get(), get()) }
}
