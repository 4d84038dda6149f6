// Renamed-name hand-on (not project code): R8's `v0.d_2` is LazyDslKt as the code's Compose (1.8)
// lays it out: `a` LazyColumn and `b` LazyRow (reverseLayout dropped by R8), each with an
// overscrollEffect parameter that Compose 1.7.6 lacks; its change and default bits are dropped here.
package v0;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 {
    private d_2() {}

    /** The 1.8 slot of `content` (index 9) moves to index 8; index 8 (overscrollEffect) goes. */
    private static int changed(int changed) {
        return (changed & 0x1FFFFFF) | (((changed >>> 28) & 7) << 25);
    }

    private static int defaults(int defaults) {
        return (defaults & 0xFF) | ((defaults >>> 9) << 8);
    }

    public static void a(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1<? super LazyListScope, Unit> content,
            Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed(changed), defaults(defaults));
    }

    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1<? super LazyListScope, Unit> content,
            Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed(changed) & ~(7 << 10), defaults(defaults) & ~8);
    }
}
