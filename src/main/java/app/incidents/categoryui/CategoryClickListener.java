/*
 * A single click listener class covers two uses, picked by variant. One forwards a FolderState to
 * a Function1; the other runs an IncidentDetailsContentRecomposer for a PostDetails.
 */
package app.incidents.categoryui;

import app.incidents.ui.IncidentDetailsContentRecomposer;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.posts.details.PostDetails;

public final class CategoryClickListener implements View.OnClickListener {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    /**
     * receiver and argument must have the types that onClick casts them to for the chosen variant,
     * or the click throws ClassCastException.
     */
    public CategoryClickListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        // 0: category row click; any other value: post details item click
        switch (this.variant) {
            case 0:
                ((Function1) this.receiver).invoke((FolderState) this.argument);
                return;
            default:
                // An empty items list turns the click into a no-op.
                if (!((PostDetails) this.receiver).items.isEmpty()) {
                    ((IncidentDetailsContentRecomposer) this.argument).invoke();
                    return;
                }
                return;
        }
    }
}
