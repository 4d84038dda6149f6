/*
 * Combines two list values into one. Each call to invoke builds a fresh instance, stores both
 * lists in it, and runs invokeSuspend immediately. That body never suspends, so it returns the
 * joined list directly.
 */
package app.belnorix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.List;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "net.cylerel.app.belnorix.domain.BelnoRixUseCase$observeOpenBelnoRixSync$1", f = "BelnoRixUseCase.kt", l = {}, m = "invokeSuspend")
public final class ObserveOpenSyncContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List openFeeds;
    public List syncFeeds;

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        // Arity 3 matches Function3: two inputs plus the continuation.
        ObserveOpenSyncContinuation observeOpenSyncContinuation = new ObserveOpenSyncContinuation(3, (Continuation) continuation);
        observeOpenSyncContinuation.openFeeds = (List) first;
        observeOpenSyncContinuation.syncFeeds = (List) second;
        return observeOpenSyncContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure; invoke always passes Unit, so this does
        // not throw there.
        ResultKt.throwOnFailure(obj);
        // Sync feeds come first: sync [a] and open [b, c] give [a, b, c].
        return CollectionsKt.plus(this.syncFeeds, this.openFeeds);
    }

    public ObserveOpenSyncContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
