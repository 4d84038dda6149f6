/*
 * Suspend lambda applied to each Boolean a flag flow emits: invoke builds a fresh instance holding
 * the flag and the boolean, then runs its body at once. The body logs the flag key with the value
 * through Timber and returns the same boolean, so the flow's values pass through unchanged; it
 * never suspends.
 */
package app.featureflags;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import functions.TwoArgFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.DebugInfo;
import suspension.SuspendBlock;

import timber.log.Timber;
import kotlin.Unit;

@DebugInfo(c = "net.cylerel.app.core.featureflags.LaunchDarklyFeatureFlagProvider$isEnabledFlow$1", f = "LaunchDarklyFeatureFlagProvider.kt", l = {}, m = "invokeSuspend")
public final class EnabledFlowCollector extends SuspendBlock implements TwoArgFunction<Object, Object, Object> {
    public final FeatureFlag $flag;
    public boolean Z$0;

    public EnabledFlowCollector(FeatureFlag featureFlag, Continuation<? super EnabledFlowCollector> continuation2) {
        this.$flag = featureFlag;
        super(2, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing means a null element throws NullPointerException before anything is logged.
        return ((EnabledFlowCollector) (Object) create(Boolean.valueOf(bool.booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        EnabledFlowCollector enabledFlowCollector = new EnabledFlowCollector(this.$flag, (Continuation) continuation2);
        // The boolean lives in Z$0 on the new instance; the receiving instance's own Z$0 is left
        // as it was.
        enabledFlowCollector.Z$0 = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) enabledFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        boolean value2 = this.Z$0;
        Timber.a_2 logger = Timber.a;
        // For a flag whose key is k and value true, this logs "k feature enabled: true".
        logger.a(this.$flag.getKey() + " feature enabled: " + value2);
        return Boolean.valueOf(value2);
    }
}
