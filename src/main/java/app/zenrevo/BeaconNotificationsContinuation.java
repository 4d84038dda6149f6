/*
 * Holds the suspended state of ZenreVoUseCase.getFormTaskBeaconNotifications. When the suspension
 * ends, invokeSuspend stores the outcome, flags the label and re-enters the function with this
 * object, which continues from its saved step.
 */
package app.zenrevo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@coroutines.DebugMetadata(c = "net.cylerel.app.core.features.scan.ZenreVoUseCase", f = "ZenreVoUseCase.kt", l = {42}, m = "getFormTaskBeaconNotifications")
public final class BeaconNotificationsContinuation extends ContinuationImpl {
    public final ZenreVoUseCase useCase;

    // Outcome of the last suspension, kept for the re-entered function to read.
    public Object result;
    // Step to resume at; the sign bit is reserved for the resumption flag.
    public int label;

    public BeaconNotificationsContinuation(
            ZenreVoUseCase useCase,
            Continuation continuation
    ) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit marks the call as a resumption, so the function reuses this
        // continuation instead of wrapping it in a new one.
        label |= Integer.MIN_VALUE;
        return useCase.getFormTaskBeaconNotifications(0, this);
    }
}
