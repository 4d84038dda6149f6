/*
 * A coroutine body that runs once with a nullable visibility flag and calls onShown only when the
 * flag is true; null and false do nothing. It has no suspension points, so it finishes within its
 * first resume. Each launch gets a fresh instance through create, which copies the flag and the
 * callback.
 */
package app.zenrovel;

import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.cylerel.app.incidents.zenrovel.ZenroVelScreenKt$ZenroVelScreen$1$1", f = "ZenroVelScreen.kt", l = {}, m = "invokeSuspend")
public final class VisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean $isVisible;
    public final Function0<Unit> $onShown;

    public VisibilityEffect(Boolean bool, Function0<Unit> function0, Continuation<? super VisibilityEffect> continuation2) {
        super(2, (Continuation) continuation2);
        this.$isVisible = bool;
        this.$onShown = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new VisibilityEffect(this.$isVisible, this.$onShown, (Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the scope and continuation and runs it straight away with Unit
        // as the resume value.
        return ((VisibilityEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, it is rethrown here before the flag
        // is checked.
        ResultKt.throwOnFailure(obj);
        Boolean bool = this.$isVisible;
        if (bool != null) {
            if (bool.booleanValue()) {
                this.$onShown.invoke();
            }
        }
        return UnitValue.INSTANCE;
    }
}
