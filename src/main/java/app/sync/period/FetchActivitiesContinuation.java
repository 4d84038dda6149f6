/*
 * Holds the resume state for PeriodSearchSync's suspending fetchActivities. invokeSuspend stores
 * the value it resumes with and calls fetchActivities again with this object.
 */
package app.sync.period;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.sync.period.PeriodSearchSync", f = "PeriodSearchSync.kt", l = {154}, m = "fetchActivities")
public final class FetchActivitiesContinuation extends ContinuationImpl {
    public Object result;
    public final PeriodSearchSync this$0;
    public int label;

    public FetchActivitiesContinuation(PeriodSearchSync periodSearchSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = periodSearchSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered function, by the Kotlin coroutine
        // convention, that it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchActivities(null, this);
    }
}
