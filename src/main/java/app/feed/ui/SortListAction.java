/*
 * Switches the feed sheet to SORT_LIST, sets the given Boolean state to true, and then hides the
 * keyboard controller if one was supplied. It always returns Unit.
 */
package app.feed.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class SortListAction implements Function0 {
    public final MutableState<FeedSheet> sortState;
    public final SoftwareKeyboardController callback;
    public final MutableState<Boolean> resetFlag;

    public SortListAction(MutableState<FeedSheet> sortState,
                          SoftwareKeyboardController callback,
                          MutableState<Boolean> resetFlag) {
        this.sortState = sortState;
        this.callback = callback;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Object invoke() {
        this.sortState.setValue(FeedSheet.SORT_LIST);
        this.resetFlag.setValue(true);
        // The controller may be null; in that case only the two state writes happen.
        if (this.callback != null) {
            this.callback.hide();
        }
        return Unit.INSTANCE;
    }
}
