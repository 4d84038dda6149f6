/*
 * Declares the sync-operation queries as Kotlin suspend functions as Java sees them. Each takes a
 * Continuation and returns Object, which holds either the result or the coroutine suspension
 * marker. The observe methods return Flow and take no continuation, so callers collect them
 * instead of awaiting a single value.
 */
package app.sync.dao;

import kotlin.coroutines.Continuation;

import java.util.Date;
import java.util.List;

import net.cylerel.app.core.enums.SyncOperationStatus;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface SyncOperationDao {

    /**
     * The Continuation here is raw, so the result type is not stated. Where a type argument is
     * given, as on findActivity, it is the real result type.
     */
    Object deleteActivities(String identifier, Continuation continuation);

    Flow<List<SyncOperationEntity>> observeActivities(String identifier);

    Object findActivity(String identifier, Continuation<? super Integer> continuation);

    Object getActivityStatus(String identifier, Continuation<? super SyncOperationEntity> continuation);

    Object deleteActivitiesById(String identifier, Continuation<? super List<SyncOperationEntity>> continuation);

    Object updateActivityStatus(String identifier, int pageIndex, SyncOperationStatus status, Continuation continuation);

    Object insertActivity(SyncOperationEntity syncOperationEntity, Continuation continuation);

    Object updatePeriodSearchStatus(String identifier, int pageIndex, int pageSize, SyncOperationStatus status, Continuation continuation);

    Object insertPeriods(String identifier, Continuation<? super List<SyncOperationEntity>> continuation);

    Flow<List<SyncOperationEntity>> observeAllActivities();

    /**
     * Takes a list of identifiers, where observeActivities takes one.
     */
    Flow<List<SyncOperationEntity>> observeActivitiesByIds(List<String> identifiers);

    Object insertPeriodsBatch(Continuation<? super Boolean> continuation);

    Object insertPeriodSearch(String identifier, Continuation continuation);

    Object insertPeriodSearchBatch(Continuation<? super List<SyncOperationEntity>> continuation);

    Object updateSyncPeriod(String identifier, int pageIndex, SyncOperationStatus status, int pageSize, Date date, Continuation continuation);
}
