/*
 * Kind 0 runs a callback, clears a Boolean MutableState and then runs a second callback; any other
 * kind passes the result of Ra.x_2.Q on an IncidentSummary's locations, together with a
 * ToggleState's checked value, to a Function2.
 */
package app.incidents.ui2;

import app.di2.ToggleState;
import androidx.compose.runtime.MutableState;
import incident.timeline.IncidentSummary;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultAction implements Function0 {

    public final int kind;

    public final Function action;

    public final Object target;

    public final Object flag;

    /**
     * The fields must match kind: action, flag and target are a Function0, a MutableState and a
     * Function0 for kind 0, or a Function2, a ToggleState and an IncidentSummary otherwise.
     */
    public ResultAction(int kind, Function action, Object target, Object flag) {
        this.kind = kind;
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) action).invoke();
                ((MutableState) flag).setValue(Boolean.FALSE);
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                Object value = Ra.x_2.Q(((IncidentSummary) target).locations);
                Boolean flagAsBoolean = ((ToggleState) flag).checked;
                ((Function2) action).invoke(value, flagAsBoolean);
                return Unit.INSTANCE;
        }
    }
}
