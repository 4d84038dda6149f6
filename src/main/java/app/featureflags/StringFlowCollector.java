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
 * Suspend block that logs each string flag value under the field's key and returns it unchanged.
 */
@DebugInfo(c = "net.cylerel.app.core.featureflags.LaunchDarklyFeatureFlagProvider$featureStringValueFlow$1", f = "LaunchDarklyFeatureFlagProvider.kt", l = {}, m = "invokeSuspend")
public final class StringFlowCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final AnalyticsDefaults $fieldDefault;

    public StringFlowCollector(AnalyticsDefaults fieldDefault, Continuation2 continuation2) {
        this.$fieldDefault = fieldDefault;
        super(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringFlowCollector) (Object) create((String) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        // Each value gets a fresh instance carrying the same field, so concurrent values never
        // share L$0.
        StringFlowCollector stringFlowCollector = new StringFlowCollector(this.$fieldDefault, continuation2);
        stringFlowCollector.L$0 = obj;
        return (Continuation2<UnitValue>) (Continuation2) stringFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null value is logged as "null" and returned as null.
        String str = (String) this.L$0;
        Timber.a_2 logger = Timber.a;
        // For example, key "k" and value "v" log "k feature string value: v".
        logger.a(this.$fieldDefault.key + " feature string value: " + str);
        return str;
    }
}
