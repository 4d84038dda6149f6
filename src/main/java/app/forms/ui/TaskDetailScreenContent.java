/*
 * Recomposition callback that stores the arguments for ThemedTaskDetailContentKt.taskDetailScreen
 * and calls it again with the composer it is given. The IncidentSheetRecomposer comes last in the
 * constructor and is stored as colors. The call sends M0.y_2.b(1) rather than reading the incoming
 * flags.
 */
package app.forms.ui;

import net.cylerel.app.core.navigation.NavigationArgs;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TaskDetailScreenContent implements Function2 {
    public final IncidentSheetRecomposer colors;
    public final NavigationArgs.TaskDetailArgs args;
    public final Function0 onBack;
    public final Function2 onAction;
    public final Function3 onEdit;
    public final Function3 onDelete;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final Function2 onComment;
    public final Modifier.Companion modifier;

    public TaskDetailScreenContent(NavigationArgs.TaskDetailArgs taskDetailArgs, Function0 function0, Function1 function1, Function2 function2, Function3 editAction, Function3 deleteAction, Function1 function12, Function2 function22, Modifier.Companion companion, IncidentSheetRecomposer incidentSheetRecomposer, int i) {
        // invoke passes the fields in the order args, onBack, onSelect, onAction, onEdit,
        // onDelete, onRefresh, onComment, modifier, colors; keep the constructor and that call in
        // step when adding a parameter.
        this.args = taskDetailArgs;
        this.onBack = function0;
        this.onSelect = function1;
        this.onAction = function2;
        this.onEdit = editAction;
        this.onDelete = deleteAction;
        this.onRefresh = function12;
        this.onComment = function22;
        this.modifier = companion;
        this.colors = incidentSheetRecomposer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ThemedTaskDetailContentKt.taskDetailScreen(this.args, this.onBack, this.onSelect, this.onAction, this.onEdit, this.onDelete, this.onRefresh, this.onComment, this.modifier, this.colors, composer, M0.y_2.b(1));
        return Unit.INSTANCE;
    }
}
