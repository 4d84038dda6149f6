// Renamed-name hand-on (not project code): R8's `ListStates.remember(index, defaults, composer)` is
// `rememberLazyListState()` with its default masks.
package lazylist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class ListStates {
    private ListStates() {
    }

    public static LazyListState remember(int firstVisibleItemIndex, int defaults, Composer composer) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, defaults);
    }
}
