/*
 * Composable slot that, unless skipped, draws the home tab icon. It uses
 * R.drawable.home_tab_home_selected when uiState.selectedTabIndex is 0 and
 * R.drawable.home_tab_home otherwise.
 */
package app.home;

import E1.c_2;
import G0.a2_2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import net.cylerel.app.R;

public final class StatusIconContent implements Function2 {

    public final HomeViewState uiState;

    public StatusIconContent(HomeViewState homeViewState) {
        this.uiState = homeViewState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each branch has its own group key, so the composer treats a change of selection as a
            // different group. The drawable is loaded through c_2.a with the current composer.
            if (this.uiState.selectedTabIndex == 0) {
                composer.startReplaceGroup(1662412360);
                a2_2.a(c_2.a(R.drawable.home_tab_home_selected, 0, composer), null, null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1662641791);
                a2_2.a(c_2.a(R.drawable.home_tab_home, 0, composer), null, null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
