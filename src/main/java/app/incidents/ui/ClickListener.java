/*
 * Handles a view click in one of three ways, chosen by kind: it runs a plain callback, passes an
 * item to its callback, or calls k() on a SearchView.
 */
package app.incidents.ui;

import items.ItemClickEntry;

import android.view.View;

import com.google.android.material.search.SearchView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The arguments are in target-then-kind order, unlike the other classes here that take kind
     * first.
     */
    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((Function0) target).invoke();
                break;
            }
            case 1: {
                ItemClickEntry itemClickEntry = (ItemClickEntry) target;
                // The entry carries both the callback and the item, so one listener class serves
                // every row.
                Function1 function1 = itemClickEntry.callback;
                Object object = itemClickEntry.item;
                function1.invoke(object);
                break;
            }
            default: {
                ((SearchView) target).k();
                break;
            }
        }
    }
}
