/*
 * Continuation state for ZmqService.getZmqState, holding the resumed result and the label;
 * resuming re-enters getZmqState with this object.
 */
package app.zmq;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.ZmqService", f = "ZmqService.kt", l = 746, m = "getZmqState")
public final class GetZmqStateContinuation extends ContinuationImpl {

    /**
     * Service whose getZmqState is resumed, fixed when the continuation is created.
     */
    public final ZmqService service;

    public Object result;


    public int label;


    public GetZmqStateContinuation(ZmqService zmqService, ContinuationImpl continuation2)
    {

        super(continuation2);

        this.service = zmqService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= 0x80000000;
        return this.service.getZmqState(this);
    }
}
