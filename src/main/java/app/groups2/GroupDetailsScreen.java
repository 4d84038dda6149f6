/*
 * Re-invokes GroupDetailsScreenKt.GroupDetailsContent as a two-argument composable with the stored
 * view state, three callbacks and modifier. Unlike the sibling GroupDetailsContent class, it keeps
 * the flags it was given at construction.
 */
package app.groups2;

import M0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupDetailsScreen implements Function2 {
    public final GroupContentEffect viewState;
    public final Function0 onBack;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public GroupDetailsScreen(GroupContentEffect viewState, Function0 onBack, Function1 onEdit, Function1 onDelete,
            androidx.compose.ui.Modifier modifier, int flags) {
        this.viewState = viewState;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer iVar = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before y_2.b, so flags 4 goes in as 5 and flags 5 stays 5.
        int iUpdateChangedFlags = y_2.b(this.flags | 1);
        Function1 function1 = this.onDelete;
        androidx.compose.ui.Modifier d_2Var = this.modifier;
        GroupDetailsScreenKt.GroupDetailsContent(this.viewState, this.onBack, this.onEdit, function1, d_2Var, iVar, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
