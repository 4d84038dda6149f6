/*
 * Replays CommentSelectRef.Content with a captured ComposeState and modifier when invoked with a
 * Composer and a Number, and always hands 1 to M0.y_2.b for the changed argument.
 */
package app.forms.compose;

import app.form.ComposeState;

public final class WidgetBodyLambda implements db.p_2 {
    public final ComposeState state;
    public final androidx.compose.ui.Modifier.Companion content;

    public WidgetBodyLambda(ComposeState composeState, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.state = composeState;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        CommentSelectRef.Content(this.state, this.content, (androidx.compose.runtime.Composer) obj, M0.y_2.b(1));
        return Qa.x_2.a;
    }
}
