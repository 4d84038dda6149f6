/*
 * Composable lambda body for an action bar. Unless the group is skipped, it calls W_2.c with a
 * title lambda, an ActionButtonContent, a TopBarActions lambda and colors read from the composer.
 * The constructor's values are passed down unchanged, and variant picks the title source and the
 * variant given to both child lambdas.
 */
package app.incidents.ui;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;
import Qa.x_2;
import V0.b_2;
import V0.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import db.a_2;
import db.p_2;
import ixdaro.old.IxdaRoOldComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.Colors;

/**
 * Variant 0 builds the bar from BadgeComposables lambdas, and any other value builds it from
 * IxdaRoOldComposables. The two branches pass different keys but wire the same arguments.
 */
public final class ActionBarContent implements p_2 {
    /**
     * Picks the branch in invoke and is forwarded to ActionButtonContent and TopBarActions. 0
     * stays 0 and any other value, for example 5, becomes 1.
     */
    public final int variant;
    public final boolean $restoreBlockedAction;
    public final Function0 $onAction;
    public final MutableState $userInteractedWithMenu$delegate;
    public final Function0 $onMenuClosed;

    public ActionBarContent(boolean restoreBlockedAction, Function0 onAction, MutableState userInteractedWithMenu, Function0 onMenuClosed, int variant) {
        this.variant = variant;
        this.$restoreBlockedAction = restoreBlockedAction;
        this.$onAction = onAction;
        this.$userInteractedWithMenu$delegate = userInteractedWithMenu;
        this.$onMenuClosed = onMenuClosed;
    }

    @Override
    public final Object invoke(Object $composer, Object p2) {
        // The second argument must be a Number; it is narrowed to the int change mask.
        return invoke((Composer) $composer, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer reports that
        // it is skipping. In that case skipToGroupEnd is called instead.
        if (($changed & 3) != 2 || !composer.getSkipping()) {
            switch (this.variant) {
                case 0: {
                    b_2 title = BadgeComposables.badgeTextLambda;
                    // $onAction and $userInteractedWithMenu$delegate become ActionButtonContent's
                    // onMenuClosed and popupWillBeHidden arguments, so the names change across
                    // this hand-off.
                    b_2 actionButton = c_2.c(-300298172, new ActionButtonContent(this.$restoreBlockedAction, this.$onAction, this.$userInteractedWithMenu$delegate, 0), composer);
                    W_2.c(title, null, actionButton, c_2.c(-2042640723, new TopBarActions(0, this.$onMenuClosed, this.$restoreBlockedAction), composer),
                            v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1576326, 34);
                    break;
                }
                default: {
                    b_2 title = IxdaRoOldComposables.badgeTextLambda;
                    b_2 actionButton = c_2.c(1920492381, new ActionButtonContent(this.$restoreBlockedAction, this.$onAction, this.$userInteractedWithMenu$delegate, 1), composer);
                    W_2.c(title, null, actionButton, c_2.c(-1269436602, new TopBarActions(1, this.$onMenuClosed, this.$restoreBlockedAction), composer),
                            v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1576326, 34);
                    break;
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return x_2.a;
    }
}
