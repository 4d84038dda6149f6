/*
 * Click handler that either asks for confirmation or runs an action straight away, based on a
 * requiresConfirmation flag read from the target each time it is invoked. Variant 0 reads the flag
 * from a SummaryUiState and every other variant reads it from an EditTagState. When the flag is
 * true, the shared MutableState is set to true and the action is not called.
 */
package app.incidents.ui3;

import app.beacon.create.EditTagState;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

public final class ConditionalSetAction implements Function0 {
    // Selects which branch invoke() runs.
    public final int variant;
    public final Function0 action;
    public final MutableState state;
    /**
     * Cast to SummaryUiState or EditTagState according to variant, so a target of the other type
     * throws ClassCastException when invoked.
     */
    public final Object target;

    public ConditionalSetAction(int i, MutableState mutableState, Function0 function0, Object obj) {
        this.variant = i;
        this.target = obj;
        this.action = function0;
        this.state = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (((SummaryUiState) this.target).requiresConfirmation) {
                    this.state.setValue(true);
                } else {
                    ((Function0) this.action).invoke();
                }
                return UnitValue.INSTANCE;
            default:
                if (((EditTagState) this.target).requiresConfirmation) {
                    this.state.setValue(true);
                } else {
                    ((Function0) this.action).invoke();
                }
                return UnitValue.INSTANCE;
        }
    }
}
