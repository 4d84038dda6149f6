/*
 * Coroutine body, launched with a CoroutineScope, that starts the foreground service. If the
 * boolean state holds true and the context is a MainActivity, it calls launchForegroundService on
 * it. invoke builds a fresh instance through create and runs invokeSuspend directly; that body
 * never suspends and returns Unit.
 */
package app.foregroundservice;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import net.cylerel.app.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.foregroundservicedemo.ForegroundServiceDemoScreenKt$ForegroundServiceDemoScreen$2$1", f = "ForegroundServiceDemoScreen.kt", l = {}, m = "invokeSuspend")
public final class ServiceStartEffect extends SuspendLambda
        implements Function2 {

    public final Context context;
    // Start request flag, read once each time the body runs.
    public final MutableState<Boolean> state;

    public  ServiceStartEffect(Context context, MutableState<Boolean> state, Continuation continuation2) { super(2, continuation2);
     this.context = context;
     this.state = state;
    };



    @Override
    public final  Continuation create(Object obj,  Continuation continuation2) {
        ServiceStartEffect startsideEffect = new ServiceStartEffect(this.context, this.state,
                 (Continuation) continuation2);
        return (Continuation<Unit>) (Continuation) startsideEffect;
    }


    @Override
    public final  Object invoke(Object obj1,  Object obj2) {
        return ((ServiceStartEffect) create((CoroutineScope) obj1,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final  Object invokeSuspend( Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        if (state.getValue()) {
            // Any other Context, such as an application context, makes the run do nothing even
            // when the flag is true.
            if (context instanceof MainActivity) {
                ((MainActivity) context).launchForegroundService();
            }


        }
        return Unit.INSTANCE;

    }

}
