/*
 * Adapts the on-site attendance screen call to a two-argument composable. invoke reads the
 * composer, checks that the second argument is an Integer, and forwards the stored arguments with
 * flags from y_2.b(1). There is no skip check, so every invoke makes the call.
 */
package onsite.attendance;

import M0.y_2;

import Qa.x_2;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnSiteAttendanceContent implements db.p_2 {
    public final NavigationArgs.OnSiteAttendanceArgs args;
    public final Function0 onBack;
    public final Function1 onEdit;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final OnSiteAttendanceViewModel state;

    /**
     * The trailing int is not kept and has no effect on the forwarded call.
     */
    public OnSiteAttendanceContent(NavigationArgs.OnSiteAttendanceArgs args, Function0 onBack, Function1 onEdit,
            androidx.compose.ui.Modifier.Companion modifier, OnSiteAttendanceViewModel state, int i) {
        this.args = args;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        int $dirty1 = y_2.b(1);
        // Forwards the five stored values, in constructor order, to
        // AttendanceScreenKtKt.OnSiteAttendanceScreen; the defaults mask 0 keeps them all as given.
        AttendanceScreenKtKt.OnSiteAttendanceScreen(this.args, this.onBack, this.onEdit, this.modifier, this.state, content, $dirty1, 0);
        Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
