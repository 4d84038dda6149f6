/*
 * Composable lambda that replays a call to EditGroupScreenKt.EditGroupScreen with the arguments
 * stored at construction and the composer it is invoked with. The change value it receives is used
 * only for a type check. The flags it passes on always come from M0.y_2.b(1).
 */
package editgroup;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditGroupScreenContent implements db.p_2 {

    public final NavigationArgs.EditGroupArgs args;

    public final Function0 onBack;

    public final Function1 onEdit;

    public final Function1 onDismiss;

    public final androidx.compose.ui.Modifier.Companion modifier;

    public final EditGroupViewModel state;

    public EditGroupScreenContent(NavigationArgs.EditGroupArgs args, Function0 onBack, Function1 onEdit, Function1 onDismiss, androidx.compose.ui.Modifier.Companion modifier, EditGroupViewModel state, int changed) {
        this.args = args;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changed).getClass();
        // Fixed at 1, whatever flags the original call had.
        final int updatedChanged = M0.y_2.b(1);
        final NavigationArgs.EditGroupArgs currentArgs = args;
        final androidx.compose.ui.Modifier.Companion currentModifier = modifier;
        final EditGroupViewModel currentState = state;
        EditGroupScreenKt.EditGroupScreen(currentArgs, onBack, onEdit, onDismiss, currentModifier, currentState, composer, updatedChanged);
        return Qa.x_2.a;
    }
}
