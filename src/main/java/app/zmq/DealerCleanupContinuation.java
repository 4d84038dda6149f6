/*
 * Continuation state for DealerClient.cleanup. It stores the resumed result and the label, and on
 * resumption calls cleanup again with itself so the method can continue from the saved label.
 */
package app.zmq;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.DealerClient", f = "DealerClient.kt", l = {249, 255}, m = "cleanup")
public final class DealerCleanupContinuation extends ContinuationImpl {

    public final DealerClient this$0;

    // Value handed back when the suspended call resumes.
    public Object result;


    public int label;


    public DealerCleanupContinuation(DealerClient dealerClient, ContinuationImpl continuation2)
    {

        super(continuation2);

        this.this$0 = dealerClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= 0x80000000;
        return this.this$0.cleanup(this);
    }
}
