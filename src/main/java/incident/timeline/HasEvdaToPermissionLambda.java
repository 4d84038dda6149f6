package incident.timeline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/**
 * Combines three flags into one permission. invoke receives them along with the continuation, hence
 * arity 4.
 */
@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentSummaryUseCase$hasEvdaToPermission$1", f = "IncidentSummaryUseCase.kt", l = {}, m = "invokeSuspend")
public final class HasEvdaToPermissionLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Must be true for any grant.
    public boolean baseAllowed;
    // Either this or overrideAllowed must be true, together with baseAllowed.
    public boolean roleAllowed;
    public boolean overrideAllowed;

    // Arity 4 matches the three flags plus the continuation.
    public HasEvdaToPermissionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object continuation) {
        // Each cast unboxes a Boolean; a null argument throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        boolean base = (boolean) arg1;
        boolean role = (boolean) arg2;
        boolean override = (boolean) arg3;
        var continuation2 = (Continuation) continuation;
        // A fresh instance per call, so the stored flags of one call never leak into another.
        var hasEvdaToPermissionLambda = new HasEvdaToPermissionLambda(4, continuation2);
        hasEvdaToPermissionLambda.baseAllowed = base;
        hasEvdaToPermissionLambda.roleAllowed = role;
        hasEvdaToPermissionLambda.overrideAllowed = override;
        // invokeSuspend never suspends, so the combined Boolean is returned directly.
        return hasEvdaToPermissionLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the result is rethrown instead of combined.
        ResultKt.throwOnFailure(obj);
        boolean base = this.baseAllowed;
        boolean role = this.roleAllowed;
        boolean override = this.overrideAllowed;
        // For example, base true, role false and override true gives true, while base false gives
        // false whatever the other two are.
        return base && (role || override);
    }
}
