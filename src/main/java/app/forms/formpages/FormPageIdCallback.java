/*
 * Adapts a one-argument id callback to a two-argument handler. Each invoke converts its argument
 * to a long and calls onIdSelected with the captured FormPagesViewState and that id.
 */
package app.forms.formpages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormPageIdCallback implements Function1 {
    public final Function2<FormPagesViewState, Long, Unit> onIdSelected;
    public final FormPagesViewState formPage;

    public FormPageIdCallback(Function2<? super FormPagesViewState, ? super Long, Unit> function2, FormPagesViewState formPagesViewState) {
        this.onIdSelected = (Function2<FormPagesViewState, Long, Unit>) function2;
        this.formPage = formPagesViewState;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast accepts any boxed number type; a non-number throws ClassCastException.
        long jLongValue = ((Number) value).longValue();
        this.onIdSelected.invoke(this.formPage, Long.valueOf(jLongValue));
        // Always returns Unit, as Function1 needs a result.
        return Unit.INSTANCE;
    }
}
