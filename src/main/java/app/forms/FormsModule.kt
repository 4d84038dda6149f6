package app.forms

import app.database2.DatabaseHolder
import app.form.state.FormStateLoader
import app.forms.formpages.FormPagesViewModel
import app.period.PeriodModelHelper
import app.sync.PeriodRepository
import net.cylerel.app.database.AppDatabase_Impl
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The forms' parts in the app's Koin (as di2/ComponentFactory and di3/FormDefinitions register
 * them): the form pages overview (FormPagesViewModel with its FormStateLoader, a factory) and the
 * form DAOs it reads (built on the app's database, as AppDatabase_Impl builds its DAOs).
 */
val formsModule = module {
    factory<app.monitor.dao3.MonitorDao> { app.monitor.dao3.MonitorDao_Impl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<app.sensor2.SensorDao> { app.sensor2.SensorDaoImpl2(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<app.monitor.db.PeriodDao> { app.monitor.db.PeriodRoomDao(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<app.dynamicentity.data.FormDao> { app.dynamicentity.data.FormDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<app.reports.db.ReportDao> { app.reports.db.ReportDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<app.dao.ReportDao> { app.dao.FormPageReportDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory { PeriodModelHelper(get()) }
    factory { PeriodRepository(get()) }
    factory { operations.RemoteOperationDao(get<DatabaseHolder>().database!!) }
    factory { FormStateLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { params -> FormPagesViewModel(params.get(), get(), get()) }
}
