/*
 * Captures a ComposeState, an options value, a FormScope and a modifier. When invoked with a
 * Composer, it passes them in that order to WidgetCard; obj2 must be a Number or the cast throws.
 */
package app.forms.compose;

import app.contentlist.FormScope;
import app.form.ComposeState;

public final class OptionsWidgetLambda implements db.p_2 {
    public final ComposeState state;
    public final com.google.common.collect.r_2 options;
    public final FormScope item;
    public final androidx.compose.ui.Modifier.Companion content;

    public OptionsWidgetLambda(ComposeState composeState, com.google.common.collect.r_2 options, FormScope scope, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.state = composeState;
        this.options = options;
        this.item = scope;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        WidgetCardKt.WidgetCard(this.state, this.options, this.item, this.content, (androidx.compose.runtime.Composer) obj, M0.y_2.b(1));
        return Qa.x_2.a;
    }
}
