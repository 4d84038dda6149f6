/*
 * Adapts a composable call to a Function2 of (Composer, Integer): kind 0 renders
 * IxdaRoAiComposables.ConfirmActions with two Function0 callbacks, and any other kind renders
 * FormWidgetList.Content for a ComposeState. Both branches pass the stored modifier and the
 * composer received at invocation time.
 */
package app.incidents.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.forms.compose.FormWidgetList;
import app.form.ComposeState;
import M0.y_2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

    public final int kind;

    public final Object target;

    public final Function callback;

    public final Modifier.Companion modifier;

    /**
     * target and callback must match kind, either two Function0 values for kind 0 or a
     * ComposeState and a Function2 otherwise; a mismatch throws ClassCastException when invoke
     * runs.
     */
    public ComposableWrapper(Object target, Function callback, Modifier.Companion modifier, int param_composer, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value, Object counter) {
        int kind = this.kind;

        var composer = (Composer) value;
        ((Integer) counter).intValue();
        switch (kind) {
            case 0: {
                Function0 onCancel = (Function0) this.target;
                Function0 onDismiss = (Function0) this.callback;
                Modifier.Companion modifier = this.modifier;
                IxdaRoAiComposables.ConfirmActions(onCancel, onDismiss, modifier, composer, y_2.b(1));
                return Unit.INSTANCE;
            }
            default: {
                ComposeState composeState = (ComposeState) this.target;
                Function2 callback = (Function2) this.callback;
                Modifier.Companion modifier = this.modifier;
                FormWidgetList.Content(composeState, callback, modifier, composer, y_2.b(1));
            }
        }

        return Unit.INSTANCE;
    }
}
