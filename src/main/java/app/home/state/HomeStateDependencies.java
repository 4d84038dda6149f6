/*
 * Groups the activity DAO, the CymeVan mapper and the sync operation controller into one object;
 * all three fields are final and set once, so consumers receive them together and none can be
 * swapped later.
 */
package app.home.state;

import app.monitor.activity.ActivityDao;

import app.cymevan.domain.CymeVanMapper;

import app.sync2.SyncOperationController;

/**
 * Plain holder of the home state's dependencies.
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
