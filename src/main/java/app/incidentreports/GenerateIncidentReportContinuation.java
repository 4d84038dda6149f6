/*
 * Holds the state of IncidentReportUseCase.generateIncidentReport across its suspensions: two long
 * times, a list, a use-case reference and the resume result.
 */
package app.incidentreports;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidentreports.domain.IncidentReportUseCase", f = "IncidentReportUseCase.kt", l = {106, 121, 135}, m = "generateIncidentReport")
public final class GenerateIncidentReportContinuation extends ContinuationImpl {
    public long endTime;
    public long startTime;
    public final IncidentReportUseCase useCase;
    public IncidentReportUseCase items;
    public Object result;
    public List state;
    public int label;

    public GenerateIncidentReportContinuation(IncidentReportUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // On resume the result is stored and label's top bit is set. Then generateIncidentReport
        // is re-entered with 0L as its first argument and this object as the continuation.
        return this.useCase.generateIncidentReport(0L, this);
    }
}
