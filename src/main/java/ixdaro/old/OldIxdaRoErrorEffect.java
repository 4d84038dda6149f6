/*
 * Coroutine body that reports the state's error message to one of two string handlers. When run,
 * it reads errorMessage and isSecondError from the captured IxdaRoState. A null message does
 * nothing; otherwise isSecondError chooses onSecondError over onFirstError. It never suspends and
 * finishes with Unit.
 */
package ixdaro.old;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.incidents.ixdaro.old.OldIxdaRoScreenKt$OldIxdaRoScreen$5$1", f = "OldIxdaRoScreen.kt", l = {}, m = "invokeSuspend")
public final class OldIxdaRoErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fields are read only when the body runs, so the values seen are those this state object
    // holds at that moment.
    public final IxdaRoState state;
    public final Function1<String, Unit> onFirstError;
    public final Function1<String, Unit> onSecondError;

    public OldIxdaRoErrorEffect(IxdaRoState state, Function1<? super String, Unit> onFirstError, Function1<? super String, Unit> onSecondError, Continuation<? super OldIxdaRoErrorEffect> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.onFirstError = (Function1<String, Unit>) onFirstError;
        this.onSecondError = (Function1<String, Unit>) onSecondError;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Function1<String, Unit> onFirstError = this.onFirstError;
        Function1<String, Unit> onSecondError = this.onSecondError;
        // The same state and both handlers carry over into the new instance; only the continuation
        // changes.
        return (Continuation) new OldIxdaRoErrorEffect(this.state, onFirstError, onSecondError, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OldIxdaRoErrorEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        IxdaRoState ixdaRoState = this.state;
        String string = ixdaRoState.errorMessage;
        // Example: errorMessage "Save failed" with isSecondError false calls onFirstError once
        // with that text. With isSecondError true, only onSecondError receives it.
        if (string != null) {
            if (!ixdaRoState.isSecondError) {
                this.onFirstError.invoke(string);
            } else {
                Function1<String, Unit> function1 = this.onSecondError;
                String error = string;
                function1.invoke(error);
            }
        }
        return Unit.INSTANCE;
    }
}
