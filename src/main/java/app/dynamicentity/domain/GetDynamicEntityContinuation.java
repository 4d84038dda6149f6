/*
 * Carries the suspended state of DynamicEntityUseCase.fetchDynamicEntity and resumes it by calling
 * that method again with itself as the continuation.
 */
package app.dynamicentity.domain;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.forms.dynamicentityselection.domain.DynamicEntityUseCase", f = "DynamicEntityUseCase.kt", l = {12,18}, m = "getDynamicEntity")
public final class GetDynamicEntityContinuation extends ContinuationImpl {
    // Value the awaited call resumed with. It is stored before fetchDynamicEntity is re-entered so
    // that method can read it.
    public Object result;
    public int label;
    // Use case whose fetchDynamicEntity is re-entered; fixed at construction.
    public final DynamicEntityUseCase this$;
    public long entityId;
    public String entityName;
    public Object channel;

    public GetDynamicEntityContinuation(final DynamicEntityUseCase dynamicEntityUseCase, final Continuation continuation) {
        super(continuation);
        this.this$ = dynamicEntityUseCase;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label before fetchDynamicEntity is re-entered with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$.fetchDynamicEntity(0L, this);
    }
}
