/*
 * Bundles eight collaborators into one holder with final public fields set once in the
 * constructor: the period DAO and helper, monitor mapper, form DAO, sensor sync repository, user
 * use case, paging state and preferences.
 */
package app.sensor.formprogress;

import app.monitor.db.PeriodDao;
import app.period.PeriodHelper;
import monitor.MonitorMapper;
import app.dynamicentity.data.FormDao;
import sensor.upload.SensorSyncRepository;
import app.user2.UserUseCase2;
import entries.IncidentPagingState;
import app.prefs.AppPreferences;

public final class FormByNorriVelDependencies {

    public final PeriodDao periodDao;

    public final PeriodHelper periodHelper;

    public final MonitorMapper monitorMapper;

    public final FormDao formDao;

    public final SensorSyncRepository sensorSyncRepository;

    public final UserUseCase2 userUseCase;

    public final IncidentPagingState pagingState;

    public final AppPreferences appPreferences;

    /**
     * Arguments are stored by position, and their names do not match the fields they fill; for
     * example, taskRepository2 goes to periodHelper and userRepository2 goes to appPreferences.
     */
    public FormByNorriVelDependencies(PeriodDao periodDao2, PeriodHelper taskRepository2, MonitorMapper formRepository2, FormDao sensorRepository2, SensorSyncRepository monitorRepository2, UserUseCase2 configRepository2, IncidentPagingState entryRepository2, AppPreferences userRepository2) {
        this.periodDao = periodDao2;
        this.periodHelper = taskRepository2;
        this.monitorMapper = formRepository2;
        this.formDao = sensorRepository2;
        this.sensorSyncRepository = monitorRepository2;
        this.userUseCase = configRepository2;
        this.pagingState = entryRepository2;
        this.appPreferences = userRepository2;
    }
}
