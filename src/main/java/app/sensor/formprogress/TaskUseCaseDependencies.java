/*
 * Holds six collaborators in final public fields: the same period DAO, period helper, form DAO,
 * paging state, user use case and sync repository as FormByNorriVelDependencies, without its
 * monitor mapper and preferences.
 */
package app.sensor.formprogress;

import app.monitor.db.PeriodDao;
import app.period.PeriodHelper;
import app.dynamicentity.data.FormDao;
import entries.IncidentPagingState;
import app.user2.UserUseCase2;
import sensor.upload.SensorSyncRepository;

public final class TaskUseCaseDependencies {

    public final PeriodDao periodDao;

    public final PeriodHelper periodHelper;

    public final FormDao formDao;

    public final IncidentPagingState pagingState;

    public final UserUseCase2 userUseCase;

    public final SensorSyncRepository sensorSyncRepository;

    /**
     * Parameter names differ from the fields; values are assigned by position.
     */
    public TaskUseCaseDependencies(PeriodDao periodDao2, PeriodHelper taskRepository2, FormDao sensorRepository2, IncidentPagingState entryRepository2, UserUseCase2 configRepository2, SensorSyncRepository monitorRepository2) {
        this.periodDao = periodDao2;
        this.periodHelper = taskRepository2;
        this.formDao = sensorRepository2;
        this.pagingState = entryRepository2;
        this.userUseCase = configRepository2;
        this.sensorSyncRepository = monitorRepository2;
    }
}
