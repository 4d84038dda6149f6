package app.di3

import app.database.remoteoperation.RemoteOperationDao
import app.database2.DatabaseHolder
import app.state.StateRevisionRepository
import app.state.StateRevisionRepositoryImpl
import app.database.queries.GroupMemberRepository
import app.sync.ConfigSyncer
import app.sync.IncidentRepository
import members.GroupMemberRepositoryImpl
import net.cylerel.app.database.AppDatabase_Impl
import app.sync.PeriodRepository
import app.sync.PeriodSyncer
import app.sync.period.PeriodSearchSync
import app.sync2.MonitorActivityService
import app.sync2.SyncOperationProcess
import app.zmq.DataSyncHolder
import app.zmq.DataSyncSettingsController
import app.zmq.DatabaseClearer
import app.zmq.DealerClient
import app.zmq.ZmqBridge
import app.zmq.ZmqService
import app.zmq.ZmqServiceLauncher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.onClose
import org.koin.dsl.module

/**
 * The background sync in Koin: the queue of changes for the server (the database's
 * remote_operation DAO) with its isSyncing flag (DataSyncHolder, as ServiceDefinitions5 builds
 * it), the data-sync revisions (db_state_revision), the writers of what patches carry (incidents,
 * activities, periods), the ZMQ client (DealerClient) and ZmqService over them; and the launcher
 * that runs the link while a user is signed in (MainActivity starts it), with the queued
 * sync-operation engine (SyncOperationProcess over the sync_operation queue).
 */
val SyncDefinitions: Module = module {
    single<RemoteOperationDao> { get<DatabaseHolder>().database!!.remoteOperationDao() }
    single<StateRevisionRepository> { StateRevisionRepositoryImpl(get()) }
    single { DataSyncHolder(get(), get()) }
    single { DataSyncSettingsController(get(), get()) }
    single { IncidentRepository(get()) }
    single { PeriodRepository(get()) }
    single { PeriodSyncer(get()) }
    single<ZmqBridge> { DealerClient }
    // Its SyncOperationController is the tasks module's (tasks.tasksModule).
    single { PeriodSearchSync(get(), get(), get(), get()) }
    single { MonitorActivityService(get(), get(), get()) }
    single { SyncOperationProcess(get(), get(), get(), get()) }

    // Until app.sync3.SyncCoordinator is in the build (it needs the database's incident and feed
    // DAOs, issue 5): an incoming full sync clears every table of the app's database.
    single<DatabaseClearer> {
        val holder = get<DatabaseHolder>()
        object : DatabaseClearer {
            override suspend fun clearDatabase() = holder.database!!.clearAllTables()
        }
    }
    // The config entity writer over the database's DAOs of its entities (users, group
    // permissions, sensors, monitors; the others are the database module's).
    single<app.database.dao4.SensorDao> { app.database.dao4.SensorDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single<app.monitor.MonitorDao> { app.monitor.MonitorDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single<GroupMemberRepository> { GroupMemberRepositoryImpl(get<DatabaseHolder>().database!!) }
    single { app.account.AccountRepository(get<DatabaseHolder>().database!!) }
    single { ConfigSyncer(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Closing the app's Koin ends the link with it.
    single {
        ZmqService(
            androidApplication(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get()
        )
    } onClose { it?.onDestroy() }
    single {
        val scope = this
        ZmqServiceLauncher(get(), lazy { scope.get<ZmqService>() }, get())
    } onClose { it?.stop() }
}
