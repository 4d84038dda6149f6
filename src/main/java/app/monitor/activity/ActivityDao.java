/*
 * Declares four Flow-returning queries over activity records that share one set of filters: search
 * text, start, end, current and start-of-day dates, a period status, a no-date flag and a sort
 * order. Two of the queries also filter by monitor type and a list of sensor ids. The other two
 * take only the shared filters and differ in their declared result types.
 */
package app.monitor.activity;

import app.monitor.dao.OnSiteBelnoRixQueryModel;
import app.monitor.dao.BelnoRixQueryModel;

import java.util.Date;
import java.util.List;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;

import net.cylerel.app.core.enums.SearchSortOrder;
import kotlinx.coroutines.flow.Flow;

public interface ActivityDao {
    /**
     * Takes the same parameters as loadActivityEntries, but returns a raw Flow and accepts a raw
     * List of sensor ids, so neither element type is checked at compile time.
     */
    Flow loadActivityRecords(String content,
                            Date startDate,
                            Date endDate,
                            Date now,
                            Date startOfDay,
                            MonitorType monitorType,
                            List sensorIds,
                            MonitorActivityPeriodStatus status,
                            boolean noDate,
                            SearchSortOrder sortOrder
    );

    /**
     * Same filters as loadActivityRecords but with no monitor type or sensor ids; rows map to
     * OnSiteBelnoRixQueryModel.
     */
    Flow<List<OnSiteBelnoRixQueryModel>> loadActivityRecordsByStatus(String content,
                                                                    Date startDate,
                                                                    Date endDate,
                                                                    Date now,
                                                                    Date startOfDay,
                                                                    MonitorActivityPeriodStatus status,
                                                                    boolean noDate,
                                                                    SearchSortOrder sortOrder
    );

    /**
     * The typed counterpart of loadActivityRecords: sensorIds must be a List<Long>, and each
     * emission is a List of BelnoRixQueryModel.
     */
    Flow<List<BelnoRixQueryModel>>
    loadActivityEntries(String content,
                        Date startDate,
                        Date endDate,
                        Date now,
                        Date startOfDay,
                        MonitorType monitorType,
                        List<Long> sensorIds,
                        MonitorActivityPeriodStatus status,
                        boolean noDate,
                        SearchSortOrder sortOrder
    );

    /**
     * Has the same parameter list as loadActivityRecordsByStatus, with no monitor type or sensor
     * ids, and returns a raw Flow whose element type is not declared.
     */
    Flow
    countActivityRecords(
            String content,
            Date startDate,
            Date endDate,
            Date now,
            Date startOfDay,
            MonitorActivityPeriodStatus status,
            boolean noDate,
            SearchSortOrder sortOrder
    );

}
