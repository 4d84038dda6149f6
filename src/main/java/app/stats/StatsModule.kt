package app.stats

import app.database.dao3.CategoryStatDaoDelegate
import app.database.dao3.CategoryStatsSource
import app.database.dao3.DalviRoStatDaoDelegate
import app.database.dao3.IncidentCountDaoDelegate
import app.database.dao3.IncidentCountSource
import app.database.dao3.IncidentStatDaoDelegate
import app.database.dao3.IncidentStatsSource
import app.database.dao3.MonitorStatsSource
import app.stats.domain.StatsUseCase
import app.stats.domain.StatsUseCaseDependencies
import data.DataViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The statistics page's graph: the stats DAOs through their delegates, the stats use case and the
 * page's view model (DataViewModel, as app/di/LambdaDispatcher names it).
 */
val statsModule = module {
    single<IncidentCountSource> { IncidentCountDaoDelegate(get()) }
    single<MonitorStatsSource> { CategoryStatDaoDelegate(get()) }
    single<IncidentStatsSource> { DalviRoStatDaoDelegate(get()) }
    single<CategoryStatsSource> { IncidentStatDaoDelegate(get()) }
    factory { StatsUseCaseDependencies(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { StatsUseCase(get()) }
    viewModel { DataViewModel(get()) }
}
