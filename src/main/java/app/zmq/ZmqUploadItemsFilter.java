/*
 * Coroutine body that chooses the items to upload from two combined inputs: given an enabled flag
 * and a list, it returns the list when enabled and an empty list otherwise. invoke makes a fresh
 * instance with arity 3, copies both values into it and runs invokeSuspend at once. The body never
 * suspends.
 */
package app.zmq;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.DataSyncController$zmqUploadItems$2", f = "DataSyncController.kt", l = {}, m = "invokeSuspend")
public final class  ZmqUploadItemsFilter extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    public boolean enabled;
    public List items;



    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        boolean enabled = (Boolean) obj1;
        List items = (List) obj2;
        Continuation continuation2 = (Continuation) obj3;
        // A new instance per call keeps the enabled and items fields of separate calls apart.
        ZmqUploadItemsFilter uploadItemsFilter = new ZmqUploadItemsFilter(3, continuation2);
        uploadItemsFilter.enabled = enabled;
        uploadItemsFilter.items = items;
        return uploadItemsFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj1);
        boolean enabled = this.enabled;
        List items = this.items;

        if (enabled) {
            return items;
        } else {
            // When disabled it returns Kotlin's shared EmptyList, so enabled false with three
            // items gives an empty list, not the three.
            return EmptyList.INSTANCE;
        }
    }

    public ZmqUploadItemsFilter(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }
}
