/*
 * Continuation object that carries the saved state of HubEventUseCase.queueAppStartEvent between
 * its suspension and its resume.
 */
package app.hub;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import continuations.DebugMetadata;

import net.cylerel.app.core.network.model.hub.AppStartEventApiModel;

/**
 * Keeps queueAppStartEvent's state across its one suspension. appStartEventApiModel holds the
 * request model until resume.
 */
@DebugMetadata(c = "net.cylerel.app.core.features.hub.HubEventUseCase", f = "HubEventUseCase.kt", l = {77}, m = "recordAppStartEvent")
public final class RecordAppStartEventContinuation extends ContinuationImpl {
    public AppStartEventApiModel appStartEventApiModel;
    public Object result;
    public int label;
    public final HubEventUseCase useCase;

    public RecordAppStartEventContinuation(HubEventUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling back in. Under the Kotlin continuation
        // convention this marks a resume, so queueAppStartEvent picks up this object and its saved
        // fields instead of wrapping a new one.
        this.label |= 0x80000000;
        return this.useCase.queueAppStartEvent(this);
    }
}
