/*
 * Replays RenderWidgetText with a captured state and modifier, passing the stored changed value
 * ORed with 1, so a changed of 2 becomes 3 and a changed of 3 stays 3.
 */
package app.forms.compose;

import app.form.ComposeState;

public final class SimpleWidgetLambda implements db.p_2 {
    public final ComposeState state;
    public final androidx.compose.ui.Modifier.Companion content;
    public final int changed;

    public SimpleWidgetLambda(ComposeState composeState, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.state = composeState;
        this.content = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        WidgetTextFieldKt.RenderWidgetText(this.state, this.content, (androidx.compose.runtime.Composer) obj, M0.y_2.b(this.changed | 1));
        return Qa.x_2.a;
    }
}
