/*
 * Draws the placeholder of a numeric input as composable content. When the field is not hidden and
 * its text is empty, it shows the enter_a_number string in a colour chosen from the widget status.
 * Otherwise it draws nothing, and it skips the whole group when the composer allows skipping.
 */
package app.forms.compose;

import G0.J6_2;

import app.form.ComposeState;

import app.theme.WidgetColors;

import net.cylerel.app.R;
import androidx.compose.material.Colors;

public final class NumericWidgetPlaceholder implements db.p_2 {
    public final ComposeState state;
    public final androidx.compose.runtime.MutableState<Boolean> hidden;
    public final androidx.compose.runtime.MutableState<String> text;

    public NumericWidgetPlaceholder(ComposeState composeState, androidx.compose.runtime.MutableState<Boolean> hidden, androidx.compose.runtime.MutableState<String> text) {
        this.state = composeState;
        this.hidden = hidden;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long color;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of obj2 equal 2 and the composer is skipping, the previous output
        // stands and no state is read on that pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.hidden.getValue().booleanValue() && this.text.getValue().length() == 0) {
            String placeholder = B0.w0_2.k(R.string.enter_a_number, composer);
            ComposeState composeState = this.state;
            // The placeholder colour follows the widget's status.
            switch (composeState.status) {
                case DISABLED:
                case COMPLETED:
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // the three colour lookups apart when the status changes between
                    // recompositions.
                    composer.startReplaceGroup(-1582978292);
                    color = WidgetColors.disabledTextColor((Colors) composer.consume(G0.w0_2.a_5));
                    composer.endReplaceGroup();
                    break;
                case INPUT_ERROR:
                    composer.startReplaceGroup(-1582824780);
                    color = G0.v0_2.b((Colors) composer.consume(G0.w0_2.a_5));
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1582698672);
                    color = WidgetColors.hintTextColor((Colors) composer.consume(G0.w0_2.a_5));
                    composer.endReplaceGroup();
                    break;
            }
            J6_2.b(placeholder, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return Qa.x_2.a;
    }
}
