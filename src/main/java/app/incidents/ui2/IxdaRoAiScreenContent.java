/*
 * Holds the fourteen arguments of IxdaRoAiComposables.ScreenContent and repeats that call with
 * them whenever it is invoked as a Function2 of (Composer, Integer), using the composer supplied
 * to that invocation. The two stored int flags pass through y_2.b, the first after its lowest bit
 * is set.
 */
package app.incidents.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import M0.y_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class IxdaRoAiScreenContent implements Function2 {
    public final Function2 content;
    public final Function1 onAction;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function1 onChange;
    public final Function0 onClose;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function0 onSubmit;
    /**
     * Taken from the constructor's i argument, while defaultFlags comes from i2.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final LorneTixState state;
    /**
     * theme is a TextFieldValue and is forwarded unchanged in the second position.
     */
    public final androidx.compose.ui.text.input.TextFieldValue theme;
    public final Function4 onError;
    public final Modifier modifier;

    /**
     * Arguments arrive in the same order in which they are passed to ScreenContent, so adding a
     * parameter means keeping the constructor, the fields and the call aligned.
     */
    public IxdaRoAiScreenContent(LorneTixState state, androidx.compose.ui.text.input.TextFieldValue theme, Function1 onAction, Function0 onDismiss, Function0 onSubmit, Function0 onCancel, Function0 onRetry, Function1 onSelect, Function0 onClose, Function1 onChange, Function2 content, Function0 onBack, Function4 onError, Modifier modifier, int i, int i2) {
        this.state = state;
        this.theme = theme;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onChange = onChange;
        this.content = content;
        this.onBack = onBack;
        this.onError = onError;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object value, Object counter) {
        var composer = (Composer) value;
        ((Integer) counter).intValue();
        // OR with 1 sets bit 0 whatever the stored value: 0 becomes 1, 6 becomes 7, and 7 stays 7.
        int changedFlags = (this.changedFlags | 1);
        int b = y_2.b(changedFlags);
        int b2 = y_2.b(this.defaultFlags);
        LorneTixState state = this.state;
        androidx.compose.ui.text.input.TextFieldValue theme = this.theme;
        Function1 onAction = this.onAction;
        Function0 onDismiss = this.onDismiss;
        Function0 onSubmit = this.onSubmit;
        Function0 onCancel = this.onCancel;
        Function0 onRetry = this.onRetry;
        Function1 onSelect = this.onSelect;
        Function0 onClose = this.onClose;
        Function1 onChange = this.onChange;
        Function2 content = this.content;
        Function0 onBack = this.onBack;
        Function4 onError = this.onError;
        final var modifier = this.modifier;
        // The composer comes from this invocation, not from construction time.
        IxdaRoAiComposables.ScreenContent(state, theme, onAction, onDismiss, onSubmit, onCancel, onRetry, onSelect, onClose, onChange, content, onBack, onError, modifier, composer, b, b2);


        return Unit.INSTANCE;
    }
}
