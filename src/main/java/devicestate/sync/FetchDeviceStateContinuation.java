/*
 * Holds the suspended state of fetchDeviceState between suspension and resumption. When the
 * awaited call finishes, invokeSuspend stores its value in result, flags label and calls the
 * function again with this object, so the function resumes from its saved label.
 */
package devicestate.sync;

import kotlin.coroutines.Continuation;
import coroutines.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
    c = "net.cylerel.app.core.network.sync.devicestate.DeviceStateSync",
    f = "DeviceStateSync.kt",
    l = {56},
    m = "fetchDeviceState")
public final class FetchDeviceStateContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceStateSync owner;
    public int label;

    public FetchDeviceStateContinuation(DeviceStateSync owner, Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object fwApiCallResult) {
        this.result = fwApiCallResult;
        // high bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back in; the function reads its resumed state from it, not from
        // the null argument.
        return owner.fetchDeviceState(null, this);
    }
}
