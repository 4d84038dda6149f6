package app.zenrovel;

import core.lazy.ResultKt;
import core.lazy.UnitValue;
import continuation.Continuation2;
import kotlinx.coroutines.CoroutineScope;
import lambdas.DebugMetadata;
import lambdas.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "net.cylerel.app.incidents.zenrovel.ZenroVelScreenKt$ZenroVelScreen$1$1", f = "ZenroVelScreen.kt", l = {}, m = "invokeSuspend")
public final class VisibilityEffect extends SuspendLambda implements db.Function2 {
    public final Boolean $isVisible;
    public final Function0<UnitValue> $onShown;

    public VisibilityEffect(Boolean bool, Function0<UnitValue> function0, Continuation2<? super VisibilityEffect> continuation2) {
        super(2, (Continuation2) continuation2);
        this.$isVisible = bool;
        this.$onShown = function0;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<UnitValue>) (Continuation2) new VisibilityEffect(this.$isVisible, this.$onShown, (Continuation2) continuation2);
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityEffect) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean bool = this.$isVisible;
        // A null visibility is treated as not shown.
        if (bool != null) {
            if (bool.booleanValue()) {
                this.$onShown.invoke();
            }
        }
        return UnitValue.INSTANCE;
    }
}
