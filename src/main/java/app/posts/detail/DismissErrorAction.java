/*
 * When invoked, sets the shared visibility state to false, which hides whatever reads it. Then it
 * passes the UI state's uuid to onSelected and returns Unit.
 */
package app.posts.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissErrorAction implements Function0 {
    public final Function1 $onSelected;
    public final MutableState $visibleState;
    public final UiState $viewModel;

    public DismissErrorAction(Function1 function1, UiState uiState, MutableState mutableState) {
        this.$onSelected = function1;
        this.$viewModel = uiState;
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before the callback runs, so the callback sees the hidden state.
        this.$visibleState.setValue(Boolean.FALSE);
        this.$onSelected.invoke(this.$viewModel.uuid);
        return Unit.INSTANCE;
    }
}
