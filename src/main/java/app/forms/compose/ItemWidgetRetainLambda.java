/*
 * Replays WidgetItem with a captured widget item, FormScope and modifier when invoked with a
 * Composer and a Number.
 */
package app.forms.compose;

import app.contentlist.FormScope;
import app.form.FormWidgetItemDomainModel;

public final class ItemWidgetRetainLambda implements db.p_2 {
    public final FormWidgetItemDomainModel state;
    public final FormScope item;
    public final androidx.compose.ui.Modifier.Companion content;
    /**
     * Kept and combined with 1 on every call: a changed of 4 hands 5 to M0.y_2.b, and a changed of
     * 5 stays 5.
     */
    public final int changed;

    public ItemWidgetRetainLambda(FormWidgetItemDomainModel formWidgetItemDomainModel, FormScope scope, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.state = formWidgetItemDomainModel;
        this.item = scope;
        this.content = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        WidgetListKt.WidgetItem(this.state, this.item, this.content, (androidx.compose.runtime.Composer) obj, M0.y_2.b(this.changed | 1));
        return Qa.x_2.a;
    }
}
