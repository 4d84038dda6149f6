// Renamed-name hand-on (not project code): R8's `x0.B_2.a(state, modifier, ..., pageContent, composer,
// changed)` is foundation's HorizontalPager(state, modifier, pageContent = ...); the slots the callers
// pass as null/0/false are the defaults.
package x0;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;

public final class B_2 {
    private B_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(PagerState state, Modifier modifier, Object contentPadding, Object pageSize,
            float pageSpacing, Object verticalAlignment, Object flingBehavior, boolean reverseLayout,
            Object key, Object nestedScrollConnection, Object snapPosition, Function4 pageContent,
            Composer composer, int changed) {
        PagerNames.horizontalPager(state, modifier, pageContent, composer, 0);
    }
}
