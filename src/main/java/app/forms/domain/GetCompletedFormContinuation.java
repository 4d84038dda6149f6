/*
 * Saves the state of IncidentFormSelectionUseCase.getCompletedForm across its two suspension
 * points. The L fields hold object values, the J fields hold long values, label holds the resume
 * point and result holds the value delivered on resume.
 */
package app.forms.domain;

import java.util.Date;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.forms.domain.IncidentFormSelectionUseCase", f = "IncidentFormSelectionUseCase.kt", l = {84, 100}, m = "getCompletedForm")
public final class GetCompletedFormContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public Long L$3;
    public String L$4;
    public Date L$5;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public int label;
    public Object result;

    public final IncidentFormSelectionUseCase useCase;

    public GetCompletedFormContinuation(IncidentFormSelectionUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls getCompletedForm again with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return useCase.getCompletedForm(null, this);
    }
}
