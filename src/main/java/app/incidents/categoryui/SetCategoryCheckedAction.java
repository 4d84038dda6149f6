/*
 * A two-parameter SuspendLambda that flips a checked setting from a DalviRoDestination: it reads
 * isEnabled, inverts it and passes the result to AllIncidentReportsViewModel.setChecked. create
 * builds a fresh instance for each launch, and invoke creates one and resumes it at once with
 * Unit.
 */
package app.incidents.categoryui;

import app.tabroot.AllIncidentReportsViewModel;

import net.cylerel.app.incidents.dalviro.DalviRoDestination;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.incidents.dalviro.DalviRoDestination$Content$1$1", f = "DalviRoDestination.kt", l = {}, m = "invokeSuspend")
public final class SetCategoryCheckedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllIncidentReportsViewModel $state;
    public final DalviRoDestination $destination;

    public SetCategoryCheckedAction(AllIncidentReportsViewModel allIncidentReportsViewModel, DalviRoDestination dalviRoDestination, Continuation<? super SetCategoryCheckedAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.$state = allIncidentReportsViewModel;
        this.$destination = dalviRoDestination;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The captured view model and destination carry over to the copy; the CoroutineScope
        // argument is not stored.
        return (Continuation<Unit>) (Continuation) new SetCategoryCheckedAction(this.$state, this.$destination, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCategoryCheckedAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any state changes.
        ResultKt.throwOnFailure(obj);
        // isEnabled true gives false and false gives true. With no suspension point, the body
        // finishes on its first resume.
        boolean isEnabled = !this.$destination.isEnabled;
        AllIncidentReportsViewModel.setChecked(isEnabled);
        return Unit.INSTANCE;
    }
}
