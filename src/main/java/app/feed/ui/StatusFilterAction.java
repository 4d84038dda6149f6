/*
 * Switches the feed sheet to STATUS_FILTER, sets the given Boolean state to true, and then hides
 * the keyboard controller if one is present. It always returns Unit.
 */
package app.feed.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class StatusFilterAction implements Function0 {
    public final MutableState<FeedSheet> filterState;
    public final SoftwareKeyboardController callback;
    public final MutableState<Boolean> resetFlag;

    public StatusFilterAction(MutableState<FeedSheet> filterState,
                              SoftwareKeyboardController callback,
                              MutableState<Boolean> resetFlag) {
        this.filterState = filterState;
        this.callback = callback;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen before the keyboard is hidden, in the same order as in
        // SortListAction.
        this.filterState.setValue(FeedSheet.STATUS_FILTER);
        this.resetFlag.setValue(true);
        if (this.callback != null) {
            this.callback.hide();
        }
        return Unit.INSTANCE;
    }
}
