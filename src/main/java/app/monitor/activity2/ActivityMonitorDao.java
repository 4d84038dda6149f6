/*
 * Declares the monitor activity database operations in the compiled form of Kotlin suspend
 * functions. Each method takes a Continuation last and returns Object, which is either the
 * finished result or the coroutine suspension marker. ActivityMonitorDaoImpl hands every call to
 * Room's coroutine runner inside a transaction.
 */
package app.monitor.activity2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;


import net.cylerel.app.core.enums.ActivityStatus;

public interface ActivityMonitorDao {
    Object insertBatch(ArrayList<MonitorActivityPeriodEntity> alarms,
                       Continuation continuation);

    Object insertSearch(MonitorActivityPeriodSearchEntity entity,
                        Continuation continuation);

    Object deleteCommentsByPeriod(long periodId,
                                  Continuation continuation);

    Object insertOnsiteEntry(MonitorActivityOnSiteEntryEntity entity,
                             Continuation continuation);

    Object insertOnsiteEntries(ArrayList<MonitorActivityOnSiteEntryEntity> entries,
                               Continuation continuation);

    Object updatePeriod(MonitorActivityFeedEntity entity,
                        Continuation continuation);

    Object insertPeriod(MonitorActivityAlertEntity entity,
                        Continuation continuation);

    Object deleteEntriesByPeriod(long periodId,
                                 Continuation continuation);

    Object insertSensorLink(MonitorActivityEntity entity,
                                    Continuation continuation);

    /**
     * In ActivityMonitorDaoImpl this resolves to the Integer from executeUpdateDelete on a
     * statement bound with the status text and the identifier, so it is a count of changed rows.
     */
    Object countByStatus(String identifier, ActivityStatus status, Continuation continuation);

    Object deleteByIdentifier(String identifier,
                              Continuation continuation);

    Object insertOnsiteHistory(ArrayList<MonitorActivityOnSiteEntryHistoryEntity> history, Continuation continuation);

    Object insertComments(ArrayList<MonitorActivityPeriodCommentEntity> comments, Continuation continuation);

    Object insertComment(MonitorActivityPeriodCommentContentEntity entity, Continuation continuation);

    Object insertCommentContent(MonitorActivityPeriodEntity entity, Continuation continuation);

    Object updateComment(MonitorActivityPeriodCommentEntity entity,
                            Continuation continuation);
}
