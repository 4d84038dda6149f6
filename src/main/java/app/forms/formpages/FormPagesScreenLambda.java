/*
 * Recompose callback for FormPagesContent. It calls that function again with the state, the two
 * booleans, the callbacks, the content and the modifier captured at construction, and derives the
 * changed flags from the stored $flags.
 */
package app.forms.formpages;

import M0.y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormPagesScreenLambda implements Function2 {
    public final Function2 $content;
    public final boolean $enabled;
    public final int $flags;
    public final Modifier $modifier;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final boolean $readOnly;
    public final FormPagesViewState $state;

    public FormPagesScreenLambda(FormPagesViewState formPagesViewState, boolean z10, boolean z11, Function0 function0, Function1 function1, Function2 function2, Modifier modifier, int i10) {
        this.$state = formPagesViewState;
        this.$enabled = z10;
        this.$readOnly = z11;
        this.$onRetry = function0;
        this.$onSelect = function1;
        this.$content = function2;
        this.$modifier = modifier;
        this.$flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming second argument is not read.
        Composer composer = (Composer) obj;
        // ORing with 1 sets bit 0 before y_2.b is applied; for example, $flags 6 becomes 7.
        int iB = y_2.b(this.$flags | 1);
        Function2 function2 = this.$content;
        Modifier modifier = this.$modifier;
        FormPagesScreenKt.FormPagesContent(this.$state, this.$enabled, this.$readOnly, this.$onRetry, this.$onSelect, function2, modifier, composer, iB);
        return Unit.INSTANCE;
    }
}
