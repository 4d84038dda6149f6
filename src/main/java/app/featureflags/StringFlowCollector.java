/*
 * Suspend lambda applied to each string a flag flow emits: invoke makes a fresh instance holding
 * the value and the AnalyticsDefaults field, then runs its body at once. The body logs the field
 * key with the value through Timber and returns the value unchanged, null included; it never
 * suspends.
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

@DebugInfo(c = "net.cylerel.app.core.featureflags.LaunchDarklyFeatureFlagProvider$featureStringValueFlow$1", f = "LaunchDarklyFeatureFlagProvider.kt", l = {}, m = "invokeSuspend")
public final class StringFlowCollector extends SuspendBlock implements TwoArgFunction<Object, Object, Object> {
    public Object L$0;
    public final AnalyticsDefaults $fieldDefault;

    public StringFlowCollector(AnalyticsDefaults fieldDefault, Continuation continuation2) {
        this.$fieldDefault = fieldDefault;
        super(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to String throws ClassCastException for other types but lets null through.
        return ((StringFlowCollector) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        StringFlowCollector stringFlowCollector = new StringFlowCollector(this.$fieldDefault, continuation2);
        stringFlowCollector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) stringFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        Timber.a_2 logger = Timber.a;
        // For a field with key k and value "abc", the log reads "k feature string value: abc".
        logger.a(this.$fieldDefault.key + " feature string value: " + str);
        return str;
    }
}
