/*
 * Re-invokes AttendanceScreenKtKt.AttendanceContent as a two-argument composable with a title, a
 * paging list, a view state, four callbacks and a modifier, all fixed at construction. The stored
 * flags are sent on with bit 0 set, followed by a trailing 0.
 */
package onsite.attendance;

import M0.y_2;

import Qa.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnSiteAttendanceScreen implements db.p_2 {
    public final String title;
    public final Function1 onBack;
    public final AttendanceViewState state;
    /**
     * The paging items are passed through as the same reference, and this wrapper reads nothing
     * from them.
     */
    public final androidx.paging.compose.LazyPagingItems pagingItems;
    public final Function1 onEdit;
    public final Function0 onDelete;
    public final Function1 onRefresh;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public OnSiteAttendanceScreen(String title, Function1 onBack, AttendanceViewState state,
            androidx.paging.compose.LazyPagingItems pagingItems, Function1 onEdit, Function0 onDelete, Function1 onRefresh,
            androidx.compose.ui.Modifier modifier, int flags) {
        this.title = title;
        this.onBack = onBack;
        this.state = state;
        this.pagingItems = pagingItems;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // For example, flags 6 becomes 7 before y_2.b.
        int $dirty1 = y_2.b(this.flags | 1);
        AttendanceScreenKtKt.AttendanceContent(this.title, this.onBack, this.state, this.pagingItems, this.onEdit, this.onDelete, this.onRefresh, this.modifier, content, $dirty1, 0);
        Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
