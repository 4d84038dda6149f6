/*
 * Replays WidgetFrame with a captured state, content function and modifier when invoked with a
 * Composer and a Number; the content function is passed on unchanged.
 */
package app.forms.compose;

import app.form.ComposeState;
import kotlin.jvm.functions.Function2;

public final class WrappedContentLambda implements db.p_2 {
    public final ComposeState state;
    public final Function2 content;
    public final androidx.compose.ui.Modifier.Companion modifier;

    public WrappedContentLambda(ComposeState composeState, Function2 content, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.state = composeState;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        WidgetFrameKt.WidgetFrame(this.state, this.content, this.modifier, (androidx.compose.runtime.Composer) obj, M0.y_2.b(1));
        return Qa.x_2.a;
    }
}
