/*
 * Continuation frame for IncidentReportSync.searchReports; pagingState is the IncidentReportSync
 * instance whose method is called again on resume.
 */
package app.incident.sync;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.core.network.sync.report.IncidentReportSync", f = "IncidentReportSync.kt", l = {122}, m = "searchReports")
public final class SearchReportsContinuation extends ContinuationImpl {
    public final IncidentReportSync pagingState;
    public int label;
    public Object result;

    public SearchReportsContinuation(IncidentReportSync pagingState, Continuation continuation) {
        super(continuation);
        this.pagingState = pagingState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming records the result, sets the sign bit of label without touching its lower bits,
        // and calls searchReports again with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.pagingState.searchReports(this);
    }
}
