/*
 * Coroutine body that reports a pager's current page to a callback once per run. invoke builds a
 * fresh copy through create with the given continuation and runs invokeSuspend on it with Unit.
 * invokeSuspend rethrows any failure result, then calls the callback without suspending. Each
 * launch therefore reads getCurrentPage at the moment it runs, not when the effect was built.
 */
package app.cymevan;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "net.cylerel.app.cymevan.CymeVanScreenKt$CymeVanScreen$2$2$1", f = "CymeVanScreen.kt", l = {}, m = "invokeSuspend")
public final class CymeVanPageSelectedEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<Integer, Unit> onPageSelected;
    public final PagerState pagerState;

    // The arity 2 passed to SuspendLambda matches the scope and continuation pair that invoke
    // casts its arguments to.
    public CymeVanPageSelectedEffect(Function1 function1, PagerState pagerState, Continuation continuation2) {
        super(2, continuation2);
        this.onPageSelected = function1;
        this.pagerState = pagerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The obj receiver is ignored; only the captured callback and pager state go into the new
        // instance.
        return (Continuation<Unit>) (Continuation) new CymeVanPageSelectedEffect(this.onPageSelected, this.pagerState, continuation2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A first argument that is not a CoroutineScope fails this cast with ClassCastException.
        return ((CymeVanPageSelectedEffect) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Passes the pager's current page boxed as an Integer.
        this.onPageSelected.invoke(new Integer(this.pagerState.getCurrentPage()));
        return Unit.INSTANCE;
    }
}
