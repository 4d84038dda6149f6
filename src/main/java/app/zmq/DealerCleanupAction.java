/*
 * Coroutine body that tears down the DealerClient's ZeroMQ resources held in its static fields. It
 * unregisters both polled sockets from the poller and closes the poller, then closes the three
 * sockets and finally the ZContext. Each field is set to null after it is closed. Only the
 * two-argument constructor builds usable instances; create uses it for each run. invoke runs
 * invokeSuspend straight away, which never suspends and logs begin and end markers.
 */
package app.zmq;

import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.DealerClient$cleanup$2", f = "DealerClient.kt", l = {}, m = "invokeSuspend")
public final class DealerCleanupAction extends SuspendLambda
        implements Function2<Object, Object, Object> {

    // Not meant to be called; always throws.
    public DealerCleanupAction() {
        super(0);
        throw null;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Arity 2 matches the scope and continuation pair passed to invoke.
        DealerCleanupAction dealerCleanupAction = new DealerCleanupAction(2, continuation2);

        return (Continuation<Unit>) (Continuation) dealerCleanupAction;
    }


    @Override
    public final Object invoke( Object obj1, Object obj2) {
        return ((DealerCleanupAction) create((CoroutineScope) obj1,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend( Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Timber.Forest log = Timber.Forest;

        DealerClient dealerClient = DealerClient.INSTANCE;

            log.i("Begin close sockets");

            // Each field is re-read and null-checked before use, so cleanup of a partly opened
            // client, or a repeated cleanup after the fields were nulled, skips the missing parts
            // instead of throwing.
            org.zeromq.ZMQ.Poller tSocket = DealerClient.poller;
            if (tSocket != null) {
                tSocket.unregister(DealerClient.polledSocket);
            }
            org.zeromq.ZMQ.Poller tSocket2 = DealerClient.poller;
            if (tSocket2 != null) {
                tSocket2.unregister(DealerClient.secondPolledSocket);
            }
            org.zeromq.ZMQ.Poller tSocket3 = DealerClient.poller;
            if (tSocket3 != null) {
                // Sockets are unregistered before the poller is closed, and the poller is closed
                // before the sockets it watched.
                tSocket3.close();
            }
            DealerClient.poller = null;


            org.zeromq.ZMQ.Socket tSocket4 = DealerClient.socket;
            if (tSocket4 != null) {
                tSocket4.close();
            }
            DealerClient.socket = null;


            org.zeromq.ZMQ.Socket tSocket5 = DealerClient.secondPolledSocket;
            if (tSocket5 != null) {
                tSocket5.close();
            }
            DealerClient.secondPolledSocket = null;


            org.zeromq.ZMQ.Socket tSocket6 = DealerClient.polledSocket;
            if (tSocket6 != null) {
                tSocket6.close();
            }
            DealerClient.polledSocket = null;

            // The context is closed last, after all of its sockets.
            org.zeromq.ZContext context = DealerClient.context;
            if (context != null) {
                context.close();
            }
            DealerClient.context = null;

            log.i("End close sockets");

        return Unit.INSTANCE;
    }

    public DealerCleanupAction (int i,  Continuation continuation2) {
        super(i, continuation2);

    }
}
