/*
 * Continuation frame for IncidentReportSync.startSync. The owner field is the instance called
 * again on resume, and state is a slot left for startSync itself to fill.
 */
package app.incident.sync;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.core.network.sync.report.IncidentReportSync", f = "IncidentReportSync.kt", l = {43, 52}, m = "startSync")
public final class StartSyncContinuation extends ContinuationImpl {
    public IncidentReportSync state;
    public final IncidentReportSync owner;
    public int label;
    public Object result;

    public StartSyncContinuation(IncidentReportSync incidentReportSync, Continuation continuation) {
        super(continuation);
        this.owner = incidentReportSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and OR-ing keeps the lower bits, so label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSync(this);
    }
}
