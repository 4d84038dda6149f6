/*
 * Coroutine body that sets the static root flag of AllIncidentReportsViewModel to the inverse of
 * the destination's showFullScreen. It holds the view model and the destination; create builds a
 * fresh copy with the same captures for each run. invoke creates that copy and runs invokeSuspend
 * at once with the unit value. The body has no suspension point, so it finishes in one step and
 * returns unit.
 */
package app.incidents.screens;

import app.tabroot.AllIncidentReportsViewModel;

import kotlinx.coroutines.CoroutineScope;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlin.coroutines.Continuation;

import db.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.cylerel.app.incidentsearch.IncidentSearchDestination;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.incidentsearch.IncidentSearchDestination$Content$1$1", f = "IncidentSearchDestination.kt", l = {}, m = "invokeSuspend")
public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllIncidentReportsViewModel $incidentReportsViewModel;
    public final IncidentSearchDestination $destination;

    public SetFlagCoroutine(AllIncidentReportsViewModel allIncidentReportsViewModel, IncidentSearchDestination incidentSearchDestination, Continuation<? super SetFlagCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$incidentReportsViewModel = allIncidentReportsViewModel;
        this.$destination = incidentSearchDestination;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetFlagCoroutine(this.$incidentReportsViewModel, this.$destination, (Continuation) continuation);
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before the flag is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Example: showFullScreen true gives setRoot(false), and showFullScreen false gives
        // setRoot(true).
        AllIncidentReportsViewModel.setRoot(!this.$destination.showFullScreen);
        return UnitValue.INSTANCE;
    }
}
