/*
 * Holds the resume state for PeriodSearchSync2.syncPeriodSearch, saving a String and a List in its
 * L$ fields between suspensions.
 */
package app.sync.period;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.sync.period.PeriodSearchV2Sync", f = "PeriodSearchV2Sync.kt", l = {46, 74, 155, 169}, m = "syncPeriodSearch")
public final class SyncPeriodSearchV2Continuation extends ContinuationImpl {
    public PeriodSearchSync2 L$0;
    public String L$1;
    public List L$2;
    public Object result;
    public final PeriodSearchSync2 this$0;
    public int label;

    public SyncPeriodSearchV2Continuation(PeriodSearchSync2 periodSearchSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = periodSearchSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the next syncPeriodSearch call as a resumption. It
        // then continues from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPeriodSearch(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
