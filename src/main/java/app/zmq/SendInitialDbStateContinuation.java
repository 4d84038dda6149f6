/*
 * Continuation state for ZmqService.sendInitialDbState, keeping the result, the label and a
 * previous service slot. On resumption it calls the static sendInitialDbState with the owning
 * service and itself.
 */
package app.zmq;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.ZmqService", f = "ZmqService.kt", l = 521, m = "sendInitialDbState")
public final class SendInitialDbStateContinuation extends ContinuationImpl {

    public final ZmqService this$0;
    /**
     * Slot for a service reference kept across the suspension, separate from the owning service in
     * this$0.
     */
    public ZmqService previousService;
    public Object result;
    public int label;


    public SendInitialDbStateContinuation(ZmqService zmqService, ContinuationImpl continuation2)
    {

        super(continuation2);

        this.this$0 = zmqService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= 0x80000000;
        return ZmqService.sendInitialDbState(this.this$0, this);
    }
}
