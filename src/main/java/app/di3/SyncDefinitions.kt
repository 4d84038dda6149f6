package app.di3

import app.database.remoteoperation.RemoteOperationDao
import app.database2.DatabaseHolder
import app.state.StateRevisionRepository
import app.state.StateRevisionRepositoryImpl
import app.sync.IncidentRepository
import app.sync.PeriodRepository
import app.sync.PeriodSyncer
import app.sync.period.PeriodSearchSync
import app.sync2.SyncOperationProcess
import app.zmq.ConfigPatchHandler
import app.zmq.DataSyncHolder
import app.zmq.DataSyncSettingsController
import app.zmq.DatabaseClearer
import app.zmq.DealerClient
import app.zmq.ZmqBridge
import app.zmq.ZmqService
import app.zmq.ZmqServiceLauncher
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.onClose
import org.koin.dsl.module
import timber.log.Timber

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
    single { SyncOperationProcess(get(), get(), get()) }

    // Until app.sync3.SyncCoordinator is in the build (it needs the database's incident and feed
    // DAOs, issue 5): an incoming full sync clears every table of the app's database.
    single<DatabaseClearer> {
        val holder = get<DatabaseHolder>()
        object : DatabaseClearer {
            override suspend fun clearDatabase() = holder.database!!.clearAllTables()
        }
    }
    // Until app.sync.ConfigSyncer is in the build (it needs the database's user, group, sensor,
    // monitor, form, tenant and map DAOs, issue 5): configuration entities are read and skipped.
    single<ConfigPatchHandler> {
        object : ConfigPatchHandler {
            override suspend fun handlePermission(patch: DataSyncPatchConfigApiModel) =
                Timber.w("Lookup %s not stored: the config writer is not in the build", patch.entityType)

            override suspend fun handleConfigEntity(patch: DataSyncPatchConfigApiModel) =
                Timber.w("Config entity %s not stored: the config writer is not in the build", patch.entityType)
        }
    }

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
