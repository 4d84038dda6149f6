/*
 * Coroutine body, launched with a CoroutineScope, that reads an AppStateDomainModel from one
 * MutableState. If location permission, background location permission, GPS and Bluetooth are all
 * on, it writes false into the dismissed state. invoke makes a fresh instance through create and
 * runs invokeSuspend at once. That body never suspends and returns Unit.
 */
package app.foregroundservice;

import app.appstate.jobs.AppStateDomainModel;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.foregroundservicedemo.ForegroundServiceDemoScreenKt$ForegroundServiceDemoScreen$3$1", f = "ForegroundServiceDemoScreen.kt", l = {}, m = "invokeSuspend")
public final class ServiceResetEffect extends SuspendLambda
        implements Function2 {

    // Untyped state whose value is cast to AppStateDomainModel; a null value leaves dismissed as
    // it was.
    public final MutableState state;
    public final MutableState<Boolean> dismissed;


    public  ServiceResetEffect(MutableState state, MutableState dismissed, Continuation continuation2) { super(2, continuation2);
        this.state = state;
        this.dismissed = dismissed ;
    };



    @Override
    public final  Continuation create(Object obj,  Continuation continuation2) {
        // Each run gets its own instance that carries the same two states and the new
        // continuation.
        ServiceResetEffect appStatesideEffect = new ServiceResetEffect(this.state,this.dismissed,
                 continuation2);
        return (Continuation<Unit>) (Continuation) appStatesideEffect;
    }


    @Override
    public final  Object invoke(Object p0,  Object p1) {
        return ((ServiceResetEffect) create((CoroutineScope) p0,
                (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final  Object invokeSuspend( Object obj) {
        AppStateDomainModel modelPermissions = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        modelPermissions = (AppStateDomainModel) state.getValue();

        if (modelPermissions != null) {
            // All four checks must be true; if any one is false, dismissed is left untouched, and
            // this body never sets it to true.
            if (modelPermissions.hasLocationPermission && modelPermissions.gpsEnabled && modelPermissions.bluetoothEnabled && modelPermissions.hasBackgroundLocationPermission) {
                // sve je ok
                dismissed.setValue(false);
            }

        }

        return Unit.INSTANCE;

    }

}
