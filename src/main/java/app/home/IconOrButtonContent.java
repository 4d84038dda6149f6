/*
 * Picks one of two composable bodies by kind. Each body first applies the skip rule: when the
 * second argument & 3 equals 2 and the composer can skip, nothing is drawn. Otherwise one body
 * draws the work icon chosen from a HomeViewState, and the other calls A_2.b with the Function0
 * target and AlertButtonSlots.secondaryLabel.
 */
package app.home;

import E1.c_2;
import G0.a2_2;
import K0.A_2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui.compose.AlertButtonSlots;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import net.cylerel.app.R;

/**
 * kind chooses the slot. 0 draws a tab icon from a HomeViewState, and any other value draws a
 * button that clicks target as a Function0.
 */
public final class IconOrButtonContent implements Function2 {

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // target is cast inside each branch, so kind 0 needs a HomeViewState and every other kind
        // needs a Function0, or a ClassCastException follows.
        switch (this.kind) {

            default:
                Composer composer = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2) && composer.getSkipping())
                    composer.skipToGroupEnd();
                else
                    A_2.b((Function0) target, null, false, null, null, null, AlertButtonSlots.secondaryLabel, composer, 805306368, 510);
                return Unit.INSTANCE;

            case 0:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2) && composer2.getSkipping())
                    composer2.skipToGroupEnd();
                else if (((HomeViewState) target).selectedTabIndex == 1) {
                    composer2.startReplaceGroup(1663270378);
                    a2_2.a(c_2.a(R.drawable.home_tab_work_selected, 0, composer2), null, null, 0L, composer2, 48, 12);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(1663497825);
                    a2_2.a(c_2.a(R.drawable.home_tab_work, 0, composer2), null, null, 0L, composer2, 48, 12);
                    composer2.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }

    public IconOrButtonContent(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
