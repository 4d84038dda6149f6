/*
 * Saves the state of IncidentFormSelectionUseCase.getCompletedForms across its one suspension
 * point. formId, the use case and two field lists are kept in fields, while label and result track
 * where and with what it resumes.
 */
package app.forms.domain;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.forms.domain.IncidentFormSelectionUseCase", f = "IncidentFormSelectionUseCase.kt", l = {23}, m = "getCompletedForms")
public final class GetCompletedFormsContinuation extends ContinuationImpl {
    public String formId;

    public IncidentFormSelectionUseCase currentUseCase;

    public List fieldsA;

    public List fieldsB;

    public Object result;

    public int label;

    public final IncidentFormSelectionUseCase useCase;

    public GetCompletedFormsContinuation(IncidentFormSelectionUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed value and sets label's sign bit before calling getCompletedForms
        // again with this continuation.
        return useCase.getCompletedForms(null, null, null, this);
    }
}
