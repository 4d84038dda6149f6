/*
 * Reads values from a screen state and passes them to a callback, chosen by kind: an incident
 * location, three id sets from the older IxdaRo state, or a task id.
 */
package app.incidents.ui;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import ixdaro.old.IxdaRoState;
import app.tasks.details.TaskDetailsState;

public final class ValueLambda implements Function0 {
    public final int kind;
    public final Function action;
    public final Object context;

    public ValueLambda(int kind, Function action, Object context) {
        this.kind = kind;
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                IxdaRoViewState state = (IxdaRoViewState) this.context;
                Function1 function1 = (Function1) this.action;
                function1.invoke(state.location);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                IxdaRoState ixdaRoState = (IxdaRoState) this.context;
                Set<Long> selectedIds = ixdaRoState.selectedIds;
                Set<Long> selectedGroupIds = ixdaRoState.selectedGroupIds;
                Set<Long> selectedUserIds = ixdaRoState.selectedUserIds;
                Function3 function3 = (Function3) this.action;
                // The three sets are passed as ids, group ids and user ids, in that order, which
                // the Function3 must match.
                function3.invoke(selectedIds, selectedGroupIds, selectedUserIds);
                yield Unit.INSTANCE;
            }
            default -> {
                TaskDetailsState taskDetailsState = (TaskDetailsState) this.context;
                Function1 function1 = (Function1) this.action;
                // The id stays boxed, so a null id reaches the callback as null.
                Long l = taskDetailsState.id;
                function1.invoke(l);
                yield Unit.INSTANCE;
            }
        };
    }
}
