/*
 * Suspend lambda applied to each int a flag flow emits: invoke builds a fresh instance with the
 * value in I$0 and runs its body at once. The body logs the value with the
 * android-media-upload-batch-size label through Timber and returns it unchanged; it never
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

import text.Strings;

import timber.log.Timber;
import kotlin.Unit;

@DebugInfo(c = "net.cylerel.app.core.featureflags.LaunchDarklyFeatureFlagProvider$featureIntValueFlow$1", f = "LaunchDarklyFeatureFlagProvider.kt", l = {}, m = "invokeSuspend")
public final class IntFlowCollector extends SuspendBlock implements TwoArgFunction<Object, Object, Object> {
    public int I$0;

    public IntFlowCollector(Continuation continuation2) {
        AnalyticsDefaults fieldDefault = AnalyticsDefaults.DEFAULT_FIELD;
        super(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any Number is accepted and narrowed with intValue, so a Double 7.9 becomes 7 and a Long
        // above Integer.MAX_VALUE keeps only its low 32 bits.
        int intValue = ((Number) obj).intValue();
        Continuation continuation2 = (Continuation) obj2;
        return ((IntFlowCollector) (Object) create(Integer.valueOf(intValue), continuation2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        AnalyticsDefaults fieldDefault = AnalyticsDefaults.DEFAULT_FIELD;
        IntFlowCollector intFlowCollector = new IntFlowCollector(continuation2);
        intFlowCollector.I$0 = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) intFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when the passed value is a failure result; invoke passes
        // UnitValue.INSTANCE, so the body proceeds.
        ResultKt.throwOnFailure(value);
        int value2 = this.I$0;
        Timber.a_2 logger = Timber.a;
        AnalyticsDefaults fieldDefault = AnalyticsDefaults.DEFAULT_FIELD;
        logger.a(Strings.concat(value2, "android-media-upload-batch-size feature int value: "));
        return Integer.valueOf(value2);
    }
}
