/*
 * Compose content lambda that draws the form page title from the captured FormPagesViewState. It
 * uses the H6 style of the current Typography and a color taken from the current Colors, both read
 * through composer.consume.
 */
package app.forms.formpages;

import G0.J6_2;
import G0.T6_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.Typography;
import androidx.compose.material.Colors;

public final class FormPageTitleContent implements Function2 {
    public final FormPagesViewState formPage;

    public FormPageTitleContent(FormPagesViewState formPagesViewState) {
        this.formPage = formPagesViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags are 2 and the composer is skipping, nothing
        // changed, so the group is kept as it was instead of being drawn again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = this.formPage.title;
            TextStyle textStyle = ((Typography) composer.consume(T6_2.b)).getH6();
            J6_2.b(str, null, v0_2.f((Colors) composer.consume(w0_2.a_5)), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 3120, 55290);
        }
        return Unit.INSTANCE;
    }
}
