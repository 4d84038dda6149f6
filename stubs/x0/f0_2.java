// Renamed-name hand-on (not project code): R8's `x0.f0_2.b(initialPage, composer, pageCount)` is
// foundation's rememberPagerState(initialPage, pageCount = pageCount) (offset fraction defaulted).
package x0;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class f0_2 {
    private f0_2() {}

    public static PagerState b(int initialPage, Composer composer, Function0<Integer> pageCount) {
        return PagerStateKt.rememberPagerState(initialPage, 0f, pageCount, composer, 0, 2);
    }
}
