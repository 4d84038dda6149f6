package tasks

import app.belnorix.BelnoRixUseCase
import app.belnorix.MonitorActivityCollector
import app.database2.DatabaseHolder
import app.monitor.dao.FormPageReportSource
import app.monitor.dao.FormPageReportSourceImpl
import app.monitor.dao.MonitorTaskSource
import app.sync2.SyncOperationController
import app.tabroot.GlobalTabSignalController
import app.tasks.comments.TaskCommentsViewModel
import net.cylerel.app.database.AppDatabase_Impl
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import tabroot.TabRootViewModel

/**
 * The task screens' parts: the task list (TasksDestination) with its feeds' use case, the sync
 * operations that ask the server for their pages, and the tab root's shared state it opens the
 * scan sheet through.
 *
 * The feeds' item builder (MonitorActivityCollector) also takes the database's scan source
 * (app.monitor.dao.SuccessfulScanSource), form DAO (app.dynamicentity.data.FormDaoImpl) and period
 * comment DAO (app.monitor.db.CommentRoomDao); they join this module when those DAOs are in the
 * build (issue 5: they share R8-merged query callables with DAOs still out of it).
 */
val tasksModule = module {
    single { GlobalTabSignalController.INSTANCE }
    single { TabRootViewModel() }
    single { SyncOperationController(get()) }
    single<MonitorTaskSource> { get<DatabaseHolder>().database!!.monitorTaskSource() }
    single<FormPageReportSource> { FormPageReportSourceImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single { MonitorActivityCollector(get(), get(), get(), get(), get()) }
    single { BelnoRixUseCase(get(), get(), get()) }
    viewModel { TaskListViewModel(get(), get()) }
    // The task comments (TaskCommentsDestination): a period's comments from the database, each with
    // its writer.
    single { taskcomments.ProfileRepository(get(), get()) }
    viewModel { parameters -> TaskCommentsViewModel(parameters.get(), get(), get(), get()) }
}
