/*
 * Runs one of five actions chosen by kind, mostly reading a value from the state in context and
 * passing it to the callback in action. The second constructor fixes kind to 4, which falls into
 * the default branch and toggles a lookup selection.
 */
package app.incidents.ui;

import java.util.List;

import admin.detail.DetailUiState;
import androidx.compose.runtime.MutableState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lookup.LookupResult;
import app.user.EditUserModel;

public final class StateLambda implements Function0 {
    public final int kind;
    public final Function action;
    public final Object context;

    public StateLambda(int kind, Function action, Object context) {
        this.kind = kind;
        this.action = action;
        this.context = context;
    }

    /**
     * Any kind above 3 goes to the default branch, so 4 selects the toggle.
     */
    public StateLambda(LookupResult selection, Function1 action) {
        this.kind = 4;
        this.context = selection;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                IxdaRoViewState state = (IxdaRoViewState) this.context;
                // The callback receives the number of captured contents as a boxed Integer.
                Integer n = state.contents.size();
                Function1 function1 = (Function1) this.action;
                function1.invoke(n);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ((MutableState) this.context).setValue(Boolean.FALSE);
                Function0 function0 = (Function0) this.action;
                function0.invoke();
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Function0 function0 = (Function0) this.action;
                function0.invoke();
                // In this kind, context is a second callback, run after action.
                Function0 function02 = (Function0) this.context;
                function02.invoke();
                yield Unit.INSTANCE;
            }
            case 3 -> {
                DetailUiState detailUiState = (DetailUiState) this.context;
                EditUserModel editUserModel = detailUiState.user;
                List list;
                // A null user or null group list becomes an empty list, so the callback never gets
                // null.
                if (editUserModel == null || (list = editUserModel.groupIds) == null) {
                    list = EmptyList.INSTANCE;
                }
                Function1 function1 = (Function1) this.action;
                function1.invoke(list);
                yield Unit.INSTANCE;
            }
            default -> {
                // Toggles the selection: clears it when already selected, otherwise selects it
                boolean selected = this.context instanceof LookupResult.Selected;
                Function1 function1 = (Function1) this.action;
                if (selected) {
                    function1.invoke(null);
                } else {
                    function1.invoke(LookupResult.Selected.INSTANCE);
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
