/*
 * Runs as a coroutine body that reads the pager's current page once and hands it to onPageChanged
 * as an Integer. invoke builds a fresh instance through create, bound to the given continuation,
 * and runs that instance's invokeSuspend with Unit, so each launch works on its own copy of the
 * two captured fields.
 */
package app.feed.ui2;

import app.compose.pager.PagerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine lambda: passes the pager's current page to the callback.
@DebugMetadata(c = "net.cylerel.app.unscheduledformfeed.UnscheduledFormsScreenKt$UnscheduledFormsScreen$2$2$1", f = "UnscheduledFormsScreen.kt", l = {}, m = "invokeSuspend")
public final class PageIndexReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<Integer, Unit> onPageChanged;
    public final PagerState pagerState;

    public PageIndexReporter(Function1 onPageChanged, PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        this.onPageChanged = onPageChanged;
        this.pagerState = pagerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PageIndexReporter(onPageChanged, pagerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((PageIndexReporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; when called from invoke the value is
        // always Unit.
        ResultKt.throwOnFailure(obj);
        // The page is read once per run, so later page changes reach the callback only if the
        // coroutine is launched again.
        int page = pagerState.getCurrentPage();
        onPageChanged.invoke(new Integer(page));
        return Unit.INSTANCE;
    }
}
