/*
 * Coroutine body that passes the pager's current page, boxed as an Integer, to onPageSelected once
 * per run. invoke makes a fresh instance with create and runs invokeSuspend on it with Unit.
 * invokeSuspend rethrows a failure result, then reads getCurrentPage at that moment and calls the
 * callback without suspending.
 */
package app.home;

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

@DebugMetadata(c = "net.cylerel.app.home.HomeScreenKt$HomeScreen$3$2$1", f = "HomeScreen.kt", l = {}, m = "invokeSuspend")
public final class HomePageSelectedEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<Integer, Unit> onPageSelected;
    public final PagerState pagerState;

    // Arity 2 matches the scope and continuation that invoke casts its two arguments to.
    public HomePageSelectedEffect(Function1 function1, PagerState pagerState, Continuation continuation2) {
        super(2, continuation2);
        this.onPageSelected = function1;
        this.pagerState = pagerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // obj is not used; the copy keeps the same callback and pager state.
        return (Continuation<Unit>) (Continuation) new HomePageSelectedEffect(this.onPageSelected, this.pagerState, continuation2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((HomePageSelectedEffect) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.onPageSelected.invoke(new Integer(this.pagerState.getCurrentPage()));
        return Unit.INSTANCE;
    }
}
