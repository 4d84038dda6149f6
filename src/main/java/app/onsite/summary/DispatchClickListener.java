/*
 * Click listener that uses its type code to pick how the stored item reaches the callback. Code 0
 * sends the id of an on-site progress item's sensor, and any other code sends the item itself as a
 * work task.
 */
package app.onsite.summary;

import android.view.View;

import app.onsite.OnSiteProgress;
import kotlin.jvm.functions.Function1;
import net.cylerel.app.home.work.WorkTaskItem;
import net.cylerel.app.onsite.summary.OnSiteSensorProgressItem;
import lg.WorkTaskDomainModel;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;
    public final Object item;

    /**
     * The type code and the item must match, because onClick casts the item by code; a mismatch
     * throws ClassCastException only when a click arrives.
     */
    public DispatchClickListener(int i, Function1 function1, Object obj) {
        this.type = i;
        this.callback = function1;
        this.item = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                int i = OnSiteSensorProgressItem.DEFAULT_VALUE;
                // The sensor's id is passed, not the progress item, so the callback must accept
                // that id type.
                this.callback.invoke(((OnSiteProgress) this.item).sensor.getId());
                break;
            default:
                int i2 = WorkTaskItem.DEFAULT_VALUE;
                this.callback.invoke((WorkTaskDomainModel) this.item);
                break;
        }
    }
}
