/*
 * Deferred monitor search: invoke translates the stored kind and activity state into the enum
 * values that MonitorDao.searchPaged expects, then returns whatever that call returns. The kind
 * picks both the monitor type list and the progress calculation strategy, and the activity picks
 * the status filter. The search text and sort order pass through untouched.
 */
package monitor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import monitordb.MonitorDao;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import sort.SortOrder;
import util.SingletonListFactory;

/**
 * Fetch monitor contents for specific type [MonitorKind]
 *
 */
public final class SearchAllMonitorsAction implements Function0 {
    public final MonitorUseCase useCase;
    public final String searchText;
    public final MonitorKind monitorKind;
    public final MonitorActivity activityStatus;
    public final SortOrder pagination;

    public SearchAllMonitorsAction(
            MonitorUseCase monitorUseCase,
            String criteria,
            MonitorKind monitorKind,
            MonitorActivity statusType,
            SortOrder paginationState
    ) {
        this.useCase = monitorUseCase;
        this.searchText = criteria;
        this.monitorKind = monitorKind;
        this.activityStatus = statusType;
        this.pagination = paginationState;
    }

    /**
     * Nothing is cached, so each call runs the search again.
     */
    @Override
    public final Object invoke() {
        MonitorDao source = useCase.repository;
        MonitorKind kind = monitorKind;
        // A kind outside the five subclasses, including null, falls through to
        // MonitorType.getDefault(); the three form kinds all map to FORM_MONITOR.
        List types = kind instanceof MonitorKind.Sensor
                ? SingletonListFactory.of(MonitorType.SENSOR_MONITOR)
                : kind instanceof MonitorKind.Form
                ? SingletonListFactory.of(MonitorType.FORM_MONITOR)
                : kind instanceof MonitorKind.FormSensor
                ? SingletonListFactory.of(MonitorType.FORM_MONITOR)
                : kind instanceof MonitorKind.FormUnscheduled
                ? SingletonListFactory.of(MonitorType.FORM_MONITOR)
                : kind instanceof MonitorKind.OnSite
                ? SingletonListFactory.of(MonitorType.ONSITE_MONITOR)
                : MonitorType.getDefault();
        return source.searchPaged(
                searchText,
                types,
                activityStatus instanceof MonitorActivity.Active
                        ? ActivityStatus.ACTIVE
                        : activityStatus instanceof MonitorActivity.Inactive
                        ? ActivityStatus.INACTIVE
                        : ActivityStatus.NONE,
                kind instanceof MonitorKind.FormSensor
                        ? MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS
                        : kind instanceof MonitorKind.Form
                        ? MonitorProgressCalculationStrategy.BY_REQUIRED_PAGES
                        : kind instanceof MonitorKind.FormUnscheduled
                        ? MonitorProgressCalculationStrategy.UNSCHEDULED
                        : MonitorProgressCalculationStrategy.NONE,
                pagination
        );
    }
}
