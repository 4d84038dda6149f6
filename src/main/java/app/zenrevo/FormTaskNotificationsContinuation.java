/*
 * Holds the suspended state of ZenreVoUseCase.getFormTaskNotifications across its suspension
 * point. When the coroutine machinery calls invokeSuspend with the outcome, the method records it
 * and marks the label as a resumption. It then calls the function again with this continuation,
 * which picks up at the saved step.
 */
package app.zenrevo;

import sensor.upload.ItemSelection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@coroutines.DebugMetadata(c = "net.cylerel.app.core.features.scan.ZenreVoUseCase", f = "ZenreVoUseCase.kt", l = {57}, m = "getFormTaskNotifications")
public final class FormTaskNotificationsContinuation extends ContinuationImpl {
    public final ZenreVoUseCase useCase;
    // Typed as ItemSelection; this class neither sets nor reads it.
    public ItemSelection flow;
    public Object result;
    // Saved step of the function; the sign bit is kept for the resumption flag.
    public int label;

    public FormTaskNotificationsContinuation(
            ZenreVoUseCase useCase,
            Continuation continuation
    ) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit tells the re-entered function to reuse this continuation and its
        // saved label rather than start afresh.
        label |= Integer.MIN_VALUE;
        return useCase.getFormTaskNotifications(null, this);
    }
}
