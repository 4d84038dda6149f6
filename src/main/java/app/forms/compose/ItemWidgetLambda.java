/*
 * Holds a ComposeState, a FormScope and a modifier. When invoked with a Composer and a Number, it
 * calls WidgetListKt.WidgetList with them in that order and returns Qa.x_2.a.
 */
package app.forms.compose;

import app.contentlist.FormScope;
import app.form.ComposeState;

public final class ItemWidgetLambda implements db.p_2 {
    public final ComposeState state;
    public final FormScope item;
    public final androidx.compose.ui.Modifier.Companion content;

    public ItemWidgetLambda(ComposeState composeState, FormScope scope, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.state = composeState;
        this.item = scope;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        WidgetListKt.WidgetList(this.state, this.item, this.content, (androidx.compose.runtime.Composer) obj, M0.y_2.b(1));
        return Qa.x_2.a;
    }
}
