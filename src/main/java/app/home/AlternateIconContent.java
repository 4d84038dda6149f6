/*
 * Composable slot that draws the feed tab icon. It uses R.drawable.home_tab_feed_selected when
 * uiState.selectedTabIndex is 2 and R.drawable.home_tab_feed for any other index.
 */
package app.home;

import E1.c_2;
import G0.a2_2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import net.cylerel.app.R;

public final class AlternateIconContent implements Function2 {

    public final HomeViewState uiState;

    public AlternateIconContent(HomeViewState homeViewState) {
        this.uiState = homeViewState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each branch opens a replace group with its own key, so a change of selection
            // replaces the icon group instead of updating it in place.
            if (this.uiState.selectedTabIndex == 2) {
                composer.startReplaceGroup(1664124738);
                a2_2.a(c_2.a(R.drawable.home_tab_feed_selected, 0, composer), null, null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1664360121);
                a2_2.a(c_2.a(R.drawable.home_tab_feed, 0, composer), null, null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
