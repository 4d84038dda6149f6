/*
 * Runs one of nine zero-argument actions, chosen by kind, and casts the stored target to the type
 * that branch expects. Kind 0, kind 5 and the default branch turn navigation arguments into
 * routes. The other branches clear a boolean state, resolve a view model, run a callback,
 * navigate, update a state flow or read a selection. If kind and target type do not match,
 * invoking throws a ClassCastException.
 */
package app.prirenex;

import androidx.compose.runtime.MutableState;

import app.login.ItemDetails;
import app.login.NamedItem;

import app.onsite.ui.PinSelectionViewState;

import editcomment.EditCommentViewModel;
import editcomment.ReplyEntry;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import nav.ScreenNavigator;

import navroute.NavigationArgsKt;

import net.cylerel.app.account.AccountDestination;
import net.cylerel.app.core.navigation.NavigationArgs;
import net.cylerel.app.incidents.lornetix.camera.IncidentCameraFragment;
import net.cylerel.app.maps.PinSelectionMapFragment;
import net.cylerel.app.unscheduledformfeed.UnscheduledFormsDestination;

public final class ActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            case 0:
                return NavigationArgsKt.toRoute((NavigationArgs.PrireNexArgs) this.target);
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // A preset view model takes precedence over the fragment's lazily created one.
                EditCommentViewModel viewModelOverride = ReplyEntry.viewModelOverride;
                return viewModelOverride == null ? (EditCommentViewModel) ((Lazy) ((IncidentCameraFragment) this.target).editCommentViewModelLazy).getValue() : viewModelOverride;
            case 3:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 4:
                AccountDestination accountDestination = AccountDestination.INSTANCE;
                UnscheduledFormsDestination unscheduledFormsDestination = UnscheduledFormsDestination.INSTANCE;
                ((ScreenNavigator) this.target).navigate(unscheduledFormsDestination);
                return Unit.INSTANCE;
            case 5:
                return NavigationArgsKt.toRoute((NavigationArgs.IncidentArgs) this.target);
            case 6:
                ItemDetails itemDetails = (ItemDetails) this.target;
                MutableStateFlow mutableStateFlow = itemDetails.state;
                // Retries until the state is swapped atomically.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, NamedItem.copy$default((NamedItem) value, false, null, null, 0, false, null, null, null, null, null, false, 4063)));
                return Unit.INSTANCE;
            case 7:
                // Reads selectionChanged from the current state value of the fragment's view
                // model.
                return ((PinSelectionViewState) ((PinSelectionMapFragment) this.target).getViewModel().state.getValue()).selectionChanged;
            default:
                // Any kind above 7 lands here, including 8.
                return NavigationArgsKt.toRoute((NavigationArgs.TaskUserTimelineArgs) this.target);
        }
    }
}
