/*
 * On click, passes the original text of the value that Ra.x_2.Q picks from the state's values to
 * the scope's onValueClick callback.
 */
package app.forms.compose;

import android.view.View;

import app.contentlist.FormScope;
import app.form.ComposeState;
import app.core.translation.TranslatedStringModel;

public final class WidgetClickListener implements View.OnClickListener {
    public final FormScope item;
    public final ComposeState state;

    public WidgetClickListener(FormScope scope, ComposeState composeState) {
        this.item = scope;
        this.state = composeState;
    }

    @Override
    public final void onClick(View view) {
        String text;
        FormScope scope = this.item;
        TranslatedStringModel firstValue = Ra.x_2.Q(this.state.values);
        // Falls back to "" when no value is picked or its original is null, so the callback never
        // receives null.
        if (firstValue == null || (text = firstValue.original) == null) {
            text = "";
        }
        scope.onValueClick.invoke(text);
    }
}
