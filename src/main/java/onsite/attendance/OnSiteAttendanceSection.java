/*
 * Draws the attendance placeholder as a two-argument composable by forwarding only the stored
 * modifier, with flags from y_2.b(1) and a trailing 0.
 */
package onsite.attendance;

import M0.y_2;

import Qa.x_2;
import kotlin.Unit;

public final class OnSiteAttendanceSection implements db.p_2 {
    public final androidx.compose.ui.Modifier.Companion modifier;

    /**
     * The int argument is dropped; only the modifier is kept.
     */
    public OnSiteAttendanceSection(androidx.compose.ui.Modifier.Companion modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        int $dirty1 = y_2.b(1);
        AttendanceScreenKtKt.AttendancePlaceholder(this.modifier, content, $dirty1, 0);
        Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
