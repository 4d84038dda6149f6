/*
 * Kinds 0 to 3 invoke target as a Function0, and every other kind treats target as a Boolean
 * MutableState and sets it to false.
 */
package app.incidents.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TargetAction implements Function0 {

    public final int kind;

    public final Object target;

    public TargetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The kind chosen at construction fixes the required type of target; a mismatch throws
        // ClassCastException when invoked, not when the object is built.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
