package app.featureflags;

import continuation.Continuation2;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.DebugInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

/**
 * Suspend block that logs each enabled state with the flag's key and returns it unchanged.
 */
@DebugInfo(c = "net.cylerel.app.core.featureflags.LaunchDarklyFeatureFlagProvider$isEnabledFlow$1", f = "LaunchDarklyFeatureFlagProvider.kt", l = {}, m = "invokeSuspend")
public final class EnabledFlowCollector extends SuspendLambda implements Function2 {
    public final FeatureFlag $flag;
    public boolean Z$0;

    public EnabledFlowCollector(FeatureFlag featureFlag, Continuation2<? super EnabledFlowCollector> continuation2) {
        this.$flag = featureFlag;
        super(2, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing and then reboxing the Boolean means a null element throws here.
        return ((EnabledFlowCollector) (Object) create(Boolean.valueOf(bool.booleanValue()), (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        EnabledFlowCollector enabledFlowCollector = new EnabledFlowCollector(this.$flag, (Continuation2) continuation2);
        // Each value gets a fresh instance, so Z$0 is never shared between collections.
        enabledFlowCollector.Z$0 = ((Boolean) obj).booleanValue();
        return (Continuation2<UnitValue>) (Continuation2) enabledFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        boolean value2 = this.Z$0;
        Timber.a_2 logger = Timber.a;
        // For example, key "x" with true logs "x feature enabled: true".
        logger.a(this.$flag.getKey() + " feature enabled: " + value2);
        return Boolean.valueOf(value2);
    }
}
