/*
 * Coroutine body that toggles the view model's full-screen setting relative to a destination flag.
 * The create method builds a fresh instance bound to the given continuation, and invoke feeds that
 * instance the unit value through invokeSuspend. The body never suspends: it rethrows a failed
 * resume result and otherwise calls updateFullScreen once with the negated flag.
 */
package app.feed.ui;

import app.tabroot.AllIncidentReportsViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import db.Function2;
import net.cylerel.app.search.groups.GroupSearchDestination;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspending.DebugMetadata;
import suspending.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.search.groups.GroupSearchDestination$Content$1$1", f = "GroupSearchDestination.kt", l = {}, m = "invokeSuspend")
public final class GroupSearchFlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the full-screen update. It is shared across every instance that create produces.
    public final AllIncidentReportsViewModel state;
    public final GroupSearchDestination destination;

    public GroupSearchFlagUpdate(AllIncidentReportsViewModel state, GroupSearchDestination destination, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.destination = destination;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance that carries the same view model and destination, so
        // one coroutine run does not share its continuation with another.
        return new GroupSearchFlagUpdate(this.state, this.destination, continuation);
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only for create. The body itself never
        // reads the scope.
        return ((GroupSearchFlagUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure result, this throws its exception, so updateFullScreen
        // is not reached.
        ResultKt.throwOnFailure(obj);
        // The value passed is the inverse of showFullScreen. When the destination reports true,
        // updateFullScreen receives false.
        this.state.updateFullScreen(!this.destination.showFullScreen);
        return UnitValue.INSTANCE;
    }
}
