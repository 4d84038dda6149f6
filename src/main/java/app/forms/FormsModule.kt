package app.forms

import app.database2.DatabaseHolder
import app.dynamicentity.dao.DynamicEntityDao
import app.dynamicentity.domain.DynamicEntityUseCase
import app.prilelin.ui.PrileLinViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The forms' parts in the app's Koin (as di3/ScreenDefinitions and di3/ScreenDefinitions2 register
 * them): the dynamic entities (the database's DynamicEntityDao, DynamicEntityUseCase) and the
 * dynamic entity selection (PrileLinViewModel with its selection args).
 */
val formsModule = module {
    single<DynamicEntityDao> { get<DatabaseHolder>().database!!.dynamicEntityDao() }
    factory { DynamicEntityUseCase(get()) }
    viewModel { params -> PrileLinViewModel(params.get(), get(), get()) }
}
