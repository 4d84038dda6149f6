/*
 * Holds the resume state for HubEventUseCase.sendAppStartEvent. On resume it stores the result,
 * flags label and calls sendAppStartEvent again with itself.
 */
package app.hub;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.features.hub.HubEventUseCase", f = "HubEventUseCase.kt", l = {98}, m = "sendAppStartEvent")
public final class SendAppStartEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HubEventUseCase useCase;

    public SendAppStartEventContinuation(HubEventUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // On re-entry only this continuation is passed with content; the first argument is null.
        return this.useCase.sendAppStartEvent(null, this);
    }
}
