/*
 * Guards a callback behind an unsaved-changes check: when the target state reports hasChanges, the
 * shared MutableState flag is set to true and the action is skipped; otherwise the action runs
 * directly and the flag is left untouched.
 */
package app.incidents.ui2;

import androidx.compose.runtime.MutableState;
import app.beacon.create.ActivityEditorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final int kind;

    public final Object target;

    public final Function0 action;

    public final MutableState flag;

    /**
     * Constructor parameter order differs from field order, so callers pass kind, flag, action,
     * then target.
     */
    public ConditionalAction(int kind, MutableState flag, Function0 action, Object target) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an LorneTixState and any other kind an ActivityEditorState. The
        // branches differ only in that cast.
        switch (kind) {
            case 0:
                if (((LorneTixState) target).hasChanges) {
                    Boolean value = Boolean.TRUE;
                    // Only true is written here; nothing in this class sets the flag back to
                    // false.
                    flag.setValue(value);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((ActivityEditorState) target).hasChanges) {
                    flag.setValue(Boolean.TRUE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
