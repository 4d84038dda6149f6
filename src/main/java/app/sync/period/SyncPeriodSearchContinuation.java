/*
 * Keeps the state of PeriodSearchSync.syncPeriodSearch across its suspensions. The L$ fields hold
 * the values that must outlive a suspension, among them a PagedResponse, and label records where
 * to resume.
 */
package app.sync.period;

import net.cylerel.app.core.network.model.PagedResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.sync.period.PeriodSearchSync", f = "PeriodSearchSync.kt", l = {49, 76, 84, 124, 140}, m = "syncPeriodSearch")
public final class SyncPeriodSearchContinuation extends ContinuationImpl {
    public PeriodSearchSync L$0;
    public String L$1;
    public Integer L$2;
    public PagedResponse L$3;
    public Object result;
    public final PeriodSearchSync this$0;
    public int label;

    public SyncPeriodSearchContinuation(PeriodSearchSync periodSearchSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = periodSearchSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The other arguments go in as null. By the coroutine convention, the resumed run takes
        // its state from this object's fields rather than from those arguments.
        return this.this$0.syncPeriodSearch(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
