/*
 * Groups what data sync needs: the remote operation DAO, the app preferences and an isSyncing
 * StateFlow. Each instance creates its own isSyncing flow, starting at false.
 */
package app.zmq;

import app.database.remoteoperation.RemoteOperationDao;
import app.prefs.AppPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DataSyncHolder {




    public final RemoteOperationDao client ;
    public final AppPreferences settings;

    /**
     * Untyped flow that holds Boolean values and starts at FALSE.
     */
    public final MutableStateFlow isSyncing;

    public DataSyncHolder(RemoteOperationDao dataSyncClient,
                          AppPreferences settings
                          ) {
        this.client = dataSyncClient;
        this.settings = settings;
        this.isSyncing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }


}
