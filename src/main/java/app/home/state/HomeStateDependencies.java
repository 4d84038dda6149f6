package app.home.state;

import app.monitor.activity.ActivityDao;

import app.cymevan.domain.CymeVanMapper;

import app.sync2.SyncOperationController;

/**
 * Field names do not follow the types they hold. incidentRepository holds the ActivityDao,
 * taskRepository the CymeVanMapper and settingsStore the SyncOperationController.
 */
public final class HomeStateDependencies {
    public final ActivityDao incidentRepository;
    public final CymeVanMapper taskRepository;
    public final SyncOperationController settingsStore;

    public HomeStateDependencies(ActivityDao activityDao, CymeVanMapper cymeVanMapper, SyncOperationController syncOperationController) {
        this.incidentRepository = activityDao;
        this.taskRepository = cymeVanMapper;
        this.settingsStore = syncOperationController;
    }
}
