/*
 * Adapts a zero-argument function to a View click listener, so each click runs the stored action
 * whatever view was clicked.
 */
package app.onsite.summary;

import android.view.View;

import kotlin.jvm.functions.Function0;
import net.cylerel.app.onsite.summary.OnSiteViewTypeHeaderItem;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View it) {
        int i = OnSiteViewTypeHeaderItem.DEFAULT_VALUE;
        // The action's return value is dropped, because onClick returns nothing.
        this.action.invoke();
    }
}
