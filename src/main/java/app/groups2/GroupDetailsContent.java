/*
 * Adapts the GroupDetailsScreenKt.GroupDetailsScreen call to a two-argument composable. invoke
 * reads the composer, checks that the second argument is an Integer, and calls through with the
 * six stored values and flags from y_2.b(1). There is no skip check, so each invoke makes that
 * call.
 */
package app.groups2;

import M0.y_2;

import Qa.x_2;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupDetailsContent implements db.p_2 {
    public final NavigationArgs.GroupDetailsArgs args;
    public final Function0 onBack;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final RemoveAccountReference state;

    /**
     * The trailing int is accepted but not stored, so it never reaches the forwarded call.
     */
    public GroupDetailsContent(NavigationArgs.GroupDetailsArgs args, Function0 onBack, Function1 onEdit, Function1 onDelete,
            androidx.compose.ui.Modifier.Companion modifier, RemoveAccountReference state, int i) {
        this.args = args;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer iVar = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = y_2.b(1);
        NavigationArgs.GroupDetailsArgs groupDetailsArgs = this.args;
        Function0 function0 = this.onBack;
        Function1 function1 = this.onEdit;
        Function1 function12 = this.onDelete;
        androidx.compose.ui.Modifier.Companion a_2Var = this.modifier;
        RemoveAccountReference removeAccountReference = this.state;
        GroupDetailsScreenKt.GroupDetailsScreen(groupDetailsArgs, function0, function1, function12, a_2Var, removeAccountReference, iVar, iUpdateChangedFlags);
        return x_2.a;
    }
}
