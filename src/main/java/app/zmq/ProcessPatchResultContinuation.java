/*
 * Continuation state for ZmqService.processPatchResult. It keeps the result, the label and a
 * previous service reference, and on resumption calls the static processPatchResult with the
 * service and this object.
 */
package app.zmq;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.ZmqService", f = "ZmqService.kt", l = 492, m = "processPatchResult")
public final class ProcessPatchResultContinuation extends ContinuationImpl {



    public final ZmqService service;

    public ZmqService previousService;
    public Object result;

    public int label;


    public ProcessPatchResultContinuation(ZmqService zmqService, ContinuationImpl continuation2)
    {

        super(continuation2);

        this.service = zmqService;
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= 0x80000000;
        // On resumption only the service and this continuation are passed in; the other arguments
        // are null and false.
        return ZmqService.processPatchResult(this.service, null, null,false,null, this);
    }
}
