/*
 * Runs the stored Function0 on every click, whatever view was clicked.
 */
package app.ui.userpic;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class UserPicClickListener implements View.OnClickListener {
    public final Function0 action;

    public UserPicClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        action.invoke();
    }
}
