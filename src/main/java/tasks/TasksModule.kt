package tasks

import app.belnorix.BelnoRixUseCase
import app.belnorix.MonitorActivityCollector
import app.database2.DatabaseHolder
import app.monitor.dao.FormPageReportSource
import app.monitor.dao.MonitorTaskSource
import app.monitor.dao.DatabaseBelnoRixActionSource
import app.monitor.dao.ScanSource
import app.sync2.SyncOperationController
import app.tabroot.GlobalTabSignalController
import app.tasks.comments.TaskCommentsViewModel
import navigation.args
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import tabroot.TabRootViewModel

/**
 * The task screens' parts: the task list (TasksDestination) with its feeds' use case, the sync
 * operations that ask the server for their pages, and the tab root's shared state it opens the
 * scan sheet through.
 *
 * The feeds' item builder (MonitorActivityCollector) also takes the database's form DAO and period
 * comment DAO (bound in databaseModule) and its scan source (app.monitor.dao.ScanSource:
 * DatabaseBelnoRixActionSource over the database's SuccessfulScanSource).
 */
val tasksModule = module {
    single { GlobalTabSignalController.INSTANCE }
    single { TabRootViewModel() }
    single { SyncOperationController(get()) }
    single<MonitorTaskSource> { get<DatabaseHolder>().database!!.monitorTaskSource() }
    single<FormPageReportSource> { app.monitor.dao.BelnoRixReportSource(get()) }
    single<ScanSource> { DatabaseBelnoRixActionSource(get()) }
    single { MonitorActivityCollector(get(), get(), get(), get(), get()) }
    single { BelnoRixUseCase(get(), get(), get()) }
    viewModel { TaskListViewModel(get(), get()) }
    // The task comments (TaskCommentsDestination): a period's comments from the database, each with
    // its writer.
    single { taskcomments.ProfileRepository(get(), get()) }
    viewModel { parameters -> TaskCommentsViewModel(parameters.get(), get(), get(), get()) }
    // Writing one (CreateTaskCommentDestination): stored for the list and queued for the server.
    single { app.tasks.comment.TaskCommentRepository(get(), get(), get()) }
    viewModel { parameters -> app.tasks.comment.CreateTaskCommentViewModel(parameters.args(), get(), get()) }
    // A form task's details (TorlaViaTaskDetailsDestination): its monitor, period, comment count,
    // progress, timeline and media.
    // The loaders (app/torlavia): the task's period fetched when missing, its details, timeline and
    // media; each form page's progress.
    single { app.torlavia.TorlaViaTaskLoader(get(), get(), get<app.database2.DatabaseHolder>().database!!.formReportDao(), get(), get(), get()) }
    single { app.torlavia.TorlaViaProgressUseCase(get(), get(), get<app.database2.DatabaseHolder>().database!!.formReportDao(), get(), get()) }
    viewModel { parameters -> formbypagedetail.TorlaViaTaskDetailViewModel(parameters.get(), get(), get(), get()) }
    // A form task filled per sensor (FormByNorriVelDetailsDestination): the same, with its sensors.
    single { app.tabroot.SensorFilters }
    single { app.norrivel.NorriVelProgressUseCase(get(), get(), get(), get(), get()) }
    viewModel { parameters -> formbysensordetail.FormByNorriVelDetailViewModel(parameters.get(), get(), get(), get(), get(), get()) }
    // A sensor task (NorriVelDetailsDestination) loads as the by-sensor form task does; a sensor's
    // tap sends its link.
    single { net.cylerel.app.GlobalDeepLinkController }
    // A task filter's list (TasksFilterDestination): the tasks of its feed, from the stored rows.
    single { tasksdata.TaskRepository(get(), get()) }
    viewModel { parameters -> app.tasks.TasksFilterViewModel(parameters.get(), get(), get(), get()) }
    // The task search (TaskSearchDestination): the stored tasks of both feeds, searched on the device.
    viewModel { parameters -> tasksearchscreen.TaskSearchViewModel(parameters.get(), get(), get()) }
    // The on-site task search (TelveLiaDestination): the same stored tasks, paged under "onsite_search".
    single { app.telvelia.ui.TelveLiaRepository(get()) }
    viewModel { parameters -> app.telvelia.ui.TelveLiaViewModel(parameters.get(), get()) }
    // The tasks map of a period (TasksMapDestination): its sensors with their scans.
    single { app.tasks.map.TaskMapUseCase(get(), get(), get(), get(), get()) }
}
