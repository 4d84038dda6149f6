/*
 * Composable lambda body for the action button that ActionBarContent creates. Unless it is
 * skipped, it obtains a ToggleAction built from the enabled flag, the callback and the state
 * holder. It then passes that ToggleAction and an icon lambda to Z1_2.a.
 */
package app.incidents.ui;

import G0.Z1_2;
import Qa.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import db.a_2;
import db.p_2;
import ixdaro.old.IxdaRoOldComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 draws the button with the BadgeComposables icon, and any other value uses the
 * IxdaRoOldComposables icon. All other wiring is identical.
 */
public final class ActionButtonContent implements p_2 {
    /**
     * Picks the branch and the icon, and is forwarded to ToggleAction, where 0 stays 0 and any
     * other value becomes 1.
     */
    public final int variant;
    public final boolean $enabled;
    public final Function0 $onMenuClosed;
    public final MutableState $popupWillBeHidden$delegate;

    public ActionButtonContent(boolean enabled, Function0 onMenuClosed, MutableState popupWillBeHidden, int variant) {
        this.variant = variant;
        this.$enabled = enabled;
        this.$onMenuClosed = onMenuClosed;
        this.$popupWillBeHidden$delegate = popupWillBeHidden;
    }

    @Override
    public final Object invoke(Object $composer, Object p2) {
        // A second argument that is not a Number fails this cast before any composition work.
        return invoke((Composer) $composer, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and h() returns true; in that
        // case only D() is called.
        if (($changed & 3) != 2 || !$composer.h()) {
            switch (this.variant) {
                case 0: {
                    $composer.L(109748265);
                    // A new ToggleAction is created only when this check is true or w() returned
                    // Composer.Companion.getEmpty(). The popupWillBeHidden delegate takes no part
                    // in the check.
                    boolean invalid$iv = $composer.a(this.$enabled) | $composer.K(this.$onMenuClosed);
                    Object it = $composer.w();
                    if (invalid$iv || it == Composer.Companion.getEmpty()) {
                        // popupWillBeHidden is outside the check, so a reused ToggleAction keeps
                        // the state holder it was built with.
                        it = new ToggleAction(this.$enabled, this.$onMenuClosed, this.$popupWillBeHidden$delegate, 0);
                        $composer.p(it);
                    }
                    // The value from w() is cast to Function0 whether it was just built or reused.
                    Function0 toggle = (Function0) it;
                    $composer.F();
                    Z1_2.a(toggle, null, false, BadgeComposables.badgeIconLambda, $composer, 24576, 14);
                    break;
                }
                default: {
                    $composer.L(-1628326659);
                    // The bitwise | makes both the a and K calls run every time, even when the
                    // first already returns true.
                    boolean invalid$iv = $composer.a(this.$enabled) | $composer.K(this.$onMenuClosed);
                    Object it = $composer.w();
                    if (invalid$iv || it == Composer.Companion.getEmpty()) {
                        it = new ToggleAction(this.$enabled, this.$onMenuClosed, this.$popupWillBeHidden$delegate, 1);
                        $composer.p(it);
                    }
                    Function0 toggle = (Function0) it;
                    $composer.F();
                    Z1_2.a(toggle, null, false, IxdaRoOldComposables.badgeIconLambda, $composer, 24576, 14);
                    break;
                }
            }
        } else {
            $composer.D();
        }
        return x_2.a;
    }
}
