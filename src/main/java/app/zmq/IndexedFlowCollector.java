package app.zmq;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.user2.UserResetCollector;

/**
 * Wraps upstream and picks the collector wrapper by kind: 0 maps through ZmqItemMapFlow, and any
 * other value goes through UserResetCollector.
 */
public final class  IndexedFlowCollector implements Flow {


    public final int kind;
    public final Flow upstream;

    public IndexedFlowCollector(Flow flow, int type) {
        this.kind = type;
        this.upstream = flow;
    }


    @Override
    public final Object collect(FlowCollector flowCollector, Continuation collector ) {

        switch (kind) {
            /* held: ZmqItemMapFlow is another version's (out of the build)
            case 0:
                ZmqItemMapFlow zmqitemmapflow = new ZmqItemMapFlow(flowCollector);
                Object result = this.upstream.collect(zmqitemmapflow, collector);
                // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other result
                // means collection has finished and is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            */
            case 0:
                throw new IllegalStateException(); // the ZMQ item list of kind 0 is not in the build
            default:
                UserResetCollector userResetCollector = new UserResetCollector(flowCollector);
                Object resetcollector = this.upstream.collect(userResetCollector, collector);
                return resetcollector != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resetcollector;
        }
    }
}
