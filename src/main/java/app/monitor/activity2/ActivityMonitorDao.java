package app.monitor.activity2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import app.sync.CommentsFilter;

import net.cylerel.app.core.enums.ActivityStatus;

/**
 * Each operation takes its continuation last and returns Object. The ArrayList parameters are raw,
 * so nothing here stops a list of the wrong entity type from being passed.
 */
public interface ActivityMonitorDao {
    Object insertBatch(ArrayList alarms,
                       Continuation continuation);

    Object insertSearch(MonitorActivityPeriodSearchEntity entity,
                        CommentsFilter continuation);

    Object deleteCommentsByPeriod(long periodId,
                                  CommentsFilter continuation);

    Object insertOnsiteEntry(MonitorActivityOnSiteEntryEntity entity,
                             CommentsFilter continuation);

    Object insertOnsiteEntries(ArrayList entries,
                               Continuation continuation);

    Object updatePeriod(MonitorActivityFeedEntity entity,
                        CommentsFilter continuation);

    Object insertPeriod(MonitorActivityAlertEntity entity,
                        CommentsFilter continuation);

    Object deleteEntriesByPeriod(long periodId,
                                 CommentsFilter continuation);

    Object insertSensorLink(MonitorActivityEntity entity,
                                    CommentsFilter continuation);

    /**
     * Arguments arrive as identifier then status. The implementation binds status to the first
     * placeholder and identifier to the second.
     */
    Object countByStatus(String identifier, ActivityStatus status, Continuation continuation);

    Object deleteByIdentifier(String identifier,
                              Continuation continuation);

    Object insertOnsiteHistory(ArrayList history, CommentsFilter continuation);

    Object insertComments(ArrayList comments, CommentsFilter continuation);

    Object insertComment(MonitorActivityPeriodCommentContentEntity entity, Continuation continuation);

    Object insertCommentContent(MonitorActivityPeriodEntity entity, CommentsFilter continuation);

    Object updateComment(MonitorActivityPeriodCommentEntity entity,
                            Continuation continuation);
}
