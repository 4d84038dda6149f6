package app.home.state;

import app.monitor.activity.ActivityDao;

import app.cymevan.domain.CymeVanMapper;

import app.sync2.SyncOperationController;

/**
 * Field names do not follow the types they hold. activityDao holds the ActivityDao,
 * cymeVanMapper the CymeVanMapper and syncOperationController the SyncOperationController.
 */
public final class HomeStateDependencies {
    public final ActivityDao activityDao;
    public final CymeVanMapper cymeVanMapper;
    public final SyncOperationController syncOperationController;

    public HomeStateDependencies(ActivityDao activityDao, CymeVanMapper cymeVanMapper, SyncOperationController syncOperationController) {
        this.activityDao = activityDao;
        this.cymeVanMapper = cymeVanMapper;
        this.syncOperationController = syncOperationController;
    }
}
