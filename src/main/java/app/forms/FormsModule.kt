package app.forms

import net.cylerel.app.core.navigation.NavigationArgs
import app.database2.DatabaseHolder
import app.dynamicentity.dao.DynamicEntityDao
import app.dynamicentity.domain.DynamicEntityUseCase
import app.database.monitor.TimelineDao
import app.database.monitor.TimelineDao_Impl
import app.feed.ui2.UnscheduledTimelineViewModel
import app.forms.domain.FormSources
import app.monitor.dao2.ReportDao
import app.monitor.dao2.ReportDao_Impl
import net.cylerel.app.database.AppDatabase_Impl
import welleto.UnscheduledFormsTimelineUseCase
import app.prilelin.ui.PrileLinViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import app.form.state.FormStateLoader
import app.forms.formpages.FormPagesViewModel
import app.period.PeriodModelHelper
import app.sync.PeriodRepository

/**
 * The forms' parts in the app's Koin (as di3/ScreenDefinitions and di3/ScreenDefinitions2 register
 * them): the dynamic entities (the database's DynamicEntityDao, DynamicEntityUseCase) and the
 * dynamic entity selection (PrileLinViewModel with its selection args); the unscheduled forms
 * (the forms timeline DAO and the unscheduled form monitors' ReportDao over the database,
 * FormSources as di3/FactoryDefinitions2 builds it, UnscheduledFormsTimelineUseCase, the screen's
 * view model).
 */
val formsModule = module {
    single<DynamicEntityDao> { get<DatabaseHolder>().database!!.dynamicEntityDao() }
    factory { DynamicEntityUseCase(get()) }
    // The form structure store (configuration sync writes forms, pages, widgets through it).
    single<form.data.FormDao> { form.data.FormDaoDelegate(get()) }
    viewModel { params -> PrileLinViewModel(params.get(), get(), get()) }
    factory<TimelineDao> { TimelineDao_Impl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<ReportDao> { ReportDao_Impl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory { FormSources(get(), get(), get()) }
    factory { app.sync.unscheduled.WelleToActivitySearchSync(get(), get(), get(), get()) }
    factory { UnscheduledFormsTimelineUseCase(get(), get(), get(), get()) }
    viewModel { UnscheduledTimelineViewModel(get()) }
    // The form pages overview (FormPagesDestination): its view model over FormStateLoader, with the
    // form page report DAOs and the remote operation queue over the database.
    factory<app.reports.db.ReportDao> { app.reports.db.ReportDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<app.dao.ReportDao> { app.dao.FormPageReportDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory { PeriodModelHelper(get()) }
    factory { PeriodRepository(get()) }
    factory { operations.RemoteOperationDao(get<DatabaseHolder>().database!!) }
    factory { FormStateLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { params -> FormPagesViewModel(params.get(), get(), get()) }
    // Filling a form page (FormPageDestination): its page read and values stored over the database,
    // its report submitted by ReportSubmitter.
    factory { app.form.FormRepository(get(), get(), get(), get(), get()) }
    factory { app.form.FormValueStore(get()) }
    factory { app.form.ScanRepository(get()) }
    factory { app.form.ProgressCalculator(get()) }
    factory { app.form.WidgetRepository(get()) }
    single { appcore.GroupContentEffect() }
    factory { app.form.Uploader(get(), get()) }
    factory { app.form.ReportEventQueue(get(), get()) }
    factory<formreport.FormReportDao> { formreport.FormReportDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory<app.dao.FormPageDao> { app.dao.FormPageDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory { app.form.ReportSubmitter(get(), get(), get(), get(), get(), get()) }
    // Its saves and submission run in a scope of their own, so leaving the page does not stop them.
    viewModel { params ->
        app.contentlist.FormPageViewModel(
            // FormPageDestination hands its arguments; FormPageFragment its bundle.
            params.values.first().let { it as? NavigationArgs.FormPageArgs ?: net.cylerel.app.forms.formpage.formPageArgs(it as android.os.Bundle) }, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO), get(), get(), get())
    }
}
