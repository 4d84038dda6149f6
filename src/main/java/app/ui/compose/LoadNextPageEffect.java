/*
 * Coroutine body that calls onLoadNext once and finishes without suspending. invoke builds a fresh
 * copy through create, sharing the same onLoadNext, and starts it with Unit.INSTANCE as the
 * resumed result.
 */
package app.ui.compose;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.core.ui.composables.LoadNextPageKt$LoadNextPage$1$1", f = "LoadNextPage.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onLoadNext;

    public LoadNextPageEffect(Function0<Unit> onLoadNext, Continuation<? super LoadNextPageEffect> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.onLoadNext = onLoadNext;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create ignores its value argument, so each started copy carries only the captured
        // callback.
        return (Continuation<Unit>) (Continuation) new LoadNextPageEffect(this.onLoadNext, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadNextPageEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the callback runs, so onLoadNext is called only when
        // the coroutine resumes with success.
        ResultKt.throwOnFailure(result);
        this.onLoadNext.invoke();
        return Unit.INSTANCE;
    }
}
