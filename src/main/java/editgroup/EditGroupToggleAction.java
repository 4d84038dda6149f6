/*
 * Click handler that, when the view state reports changes, sets the visible flag to true instead
 * of acting; it runs onAction only when there are no changes.
 */
package editgroup;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EditGroupToggleAction implements Function0 {

    public final EditGroupViewState uiState;

    public final Function0 onAction;

    public final MutableState visibleState;

    public EditGroupToggleAction(EditGroupViewState uiState, Function0 onAction, MutableState visibleState) {
        this.uiState = uiState;
        this.onAction = onAction;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // getHasChanges is read at click time, not when the handler is built.
        if (uiState.getHasChanges()) {
            visibleState.setValue(Boolean.TRUE);
        } else {
            onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
