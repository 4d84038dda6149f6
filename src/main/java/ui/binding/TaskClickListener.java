package ui.binding;

import android.view.View;

import app.jalrotec.NorriVelStatusModel;
import app.belnorix.BelnoRixDomainModel;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.sensordetails.NorriVelStatusItem;
import net.cylerel.app.belnorix.BelnoRixItemView;

/**
 * Type 0 expects the item to be a NorriVelStatusModel, and any other type expects a
 * BelnoRixDomainModel. A mismatched item makes onClick throw ClassCastException before the
 * callback runs.
 */
public final class TaskClickListener implements View.OnClickListener {

    public final int type;

    public final Function1 callback;

    public final Object item;

    public TaskClickListener(int type, Function1 callback, Object item) {
        this.type = type;
        this.callback = callback;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.item;
        Function1 function1 = this.callback;
        switch (this.type) {
            case 0:
                int statusItemStable = NorriVelStatusItem.stable;
                function1.invoke((NorriVelStatusModel) obj);
                break;
            default:
                int feedItemStable = BelnoRixItemView.stable;
                function1.invoke((BelnoRixDomainModel) obj);
                break;
        }
    }
}
