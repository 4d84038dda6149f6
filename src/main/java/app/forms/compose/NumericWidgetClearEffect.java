/*
 * A coroutine body that empties the numeric field's text and reports an empty value once the form
 * state has no value left. create builds a fresh instance over the same state, callback and text.
 * invoke runs that copy straight through invokeSuspend with Unit, and the body never suspends.
 */
package app.forms.compose;

import app.form.ComposeState;

import app.core.translation.TranslatedStringModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

@Wa.e_2(c = "net.cylerel.app.forms.widgets.NumericWidgetItemKt$NumericWidget$1$1", f = "NumericWidgetItem.kt", l = {}, m = "invokeSuspend")
public final class NumericWidgetClearEffect extends Wa.i_2 implements db.p_2<Object, Object, Object> {
    public final ComposeState state;
    public final Function2<String, String, Unit> $onValueChanged;
    public final androidx.compose.runtime.MutableState<String> $text;

    public NumericWidgetClearEffect(ComposeState composeState, Function2<? super String, ? super String, Unit> onValueChanged, androidx.compose.runtime.MutableState<String> text, Continuation<? super NumericWidgetClearEffect> continuation) {
        super(2, (Continuation) continuation);
        this.state = composeState;
        this.$onValueChanged = (Function2<String, String, Unit>) onValueChanged;
        this.$text = text;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NumericWidgetClearEffect(this.state, this.$onValueChanged, this.$text, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NumericWidgetClearEffect) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Clears the typed text when the widget no longer holds a value.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        androidx.compose.runtime.MutableState<String> text = this.$text;
        // Text that is already empty is skipped, so the callback fires only on a real change from
        // non-empty to empty.
        if (text.getValue().length() > 0) {
            ComposeState composeState = this.state;
            TranslatedStringModel firstValue = Ra.x_2.Q(composeState.values);
            String original = firstValue != null ? firstValue.original : null;
            // Example: with text "12" and an original of null or "", the text becomes "" and
            // onValueChanged(state.id, "") runs; with an original of "12" nothing changes.
            if (original == null || original.length() == 0) {
                text.setValue("");
                this.$onValueChanged.invoke(composeState.id, "");
            }
        }
        return Qa.x_2.a;
    }
}
