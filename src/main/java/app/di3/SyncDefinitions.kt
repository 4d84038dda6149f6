package app.di3

import app.database.remoteoperation.RemoteOperationDao
import app.database2.DatabaseHolder
import app.cymevan.domain.CymeVanMapper
import app.cymevan.domain.CymeVanSynchronizer
import app.database.incident.AppDatabase2
import app.incident.feed.IncidentDao
import app.monitor.dao.MonitorPeriodDaoImpl
import app.monitor.dao.MonitorPeriodSource
import app.sync3.SyncCoordinator
import app.tokenauth.TokenAuthorityDaoImpl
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
import app.zmq.DealerClient
import app.zmq.ZmqBridge
import app.zmq.ZmqService
import app.zmq.ZmqServiceLauncher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.onClose
import org.koin.dsl.module
import org.koin.core.module.dsl.viewModel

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
    single { app.incident.IncidentSearchService(get(), get(), get()) }
    single { SyncOperationProcess(get(), get(), get(), get(), get()) }

    // The full re-sync (an incoming full sync clears the tables of each kind; the feeds are asked
    // for again): the clear-database DAO, the incident feed's sync and the on-site feed's
    // (CymeVanSynchronizer, over the on-site periods DAO, its mapper and the token authorities).
    single { AppDatabase2(get<DatabaseHolder>().database!!) }
    single { IncidentDao(get(), app.incident.dao2.IncidentFeedDao(get<DatabaseHolder>().database!!)) }
    single<MonitorPeriodSource> { MonitorPeriodDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single<app.tokenauth.TokenAuthorityDao> { TokenAuthorityDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single { CymeVanMapper(get()) }
    single { CymeVanSynchronizer(get(), get(), get(), get(), get()) }
    single { SyncCoordinator(get(), get(), get(), get()) }
    // The hub's app-start event (queued and sent by the app state: AppStateController).
    single { app.hub.HubEventUseCase(get(), get(), get(), get()) }
    // The beacon scan's dwell events (queued for the hub) and the queued sensor changes' upload (run by the app state).
    single { app.sync3.BeaconDwellRecorder(get(), get(), get()) }
    single { app.sync.sensor.UploadSensorService(get(), get(), get(), get(), inject()) }
    // The data-sync screen's state (datasync/DataSyncScreen.kt: net.cylerel.app.datasync.DataSyncDestination, after sign-in).
    viewModel { params -> datasync.DataSyncViewModel(params.get(), get(), get(), get()) }
    // The config entity writer over the database's DAOs of its entities (users, group
    // permissions, sensors, monitors, incident categories; the others are the database module's).
    single<app.database.dao4.SensorDao> { app.database.dao4.SensorDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single<app.monitor.MonitorDao> { app.monitor.MonitorDaoImpl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single<GroupMemberRepository> { GroupMemberRepositoryImpl(get<DatabaseHolder>().database!!) }
    single { app.account.AccountRepository(get<DatabaseHolder>().database!!) }
    single<app.incident4.ContentDao> { app.incident4.ContentDao_Impl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    single { ConfigSyncer(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Closing the app's Koin ends the link with it.
    single {
        ZmqService(
            androidApplication(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get()
        )
    } onClose { it?.onDestroy() }
    single {
        val scope = this
        ZmqServiceLauncher(get(), lazy { scope.get<ZmqService>() }, get())
    } onClose { it?.stop() }
}
