/*
 * Suspend lambda that reduces three boolean inputs to one result, true only when all three are
 * true. invoke copies the booleans into Z$0 to Z$2 of a new instance and runs the body right away.
 * The body never suspends and returns a boxed Boolean.
 */
package app.core.translation;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "net.cylerel.app.core.translation.TranslationService$observeEnableService$1", f = "TranslationService.kt", l = {}, m = "invokeSuspend")
public final class ObserveEnableServiceLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;

    public ObserveEnableServiceLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing throws NullPointerException if any of the three arguments is null.
        boolean z10 = (Boolean) obj;
        boolean z11 = (Boolean) obj2;
        boolean z12 = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        // Arity 4 counts the three flags plus the continuation; a fresh instance keeps calls from
        // sharing fields.
        ObserveEnableServiceLambda categoryManagerCoroutineScope = new ObserveEnableServiceLambda(4, continuation);
        categoryManagerCoroutineScope.Z$0 = z10;
        categoryManagerCoroutineScope.Z$1 = z11;
        categoryManagerCoroutineScope.Z$2 = z12;
        return categoryManagerCoroutineScope.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: true, true, false gives false, and && stops at the first false.
        return Boolean.valueOf(this.Z$0 && this.Z$1 && this.Z$2);
    }
}
