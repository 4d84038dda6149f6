/*
 * Click listener that uses its type code to report either a zone's id or an available form to a
 * callback.
 */
package app.onsite.summary;

import app.search.ui.ZoneClickCallback;

import android.view.View;

import app.forms.domain.AvailableFormDomainModel;
import app.onsite.OnSiteZone;
import kotlin.jvm.functions.Function1;
import net.cylerel.app.incidents.forms.available.AvailableFormItem;
import net.cylerel.app.onsite.summary.OnSiteZoneItem;

public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;
    public final Object item;

    /**
     * The type code decides which casts onClick applies to both item and callback, so a caller
     * must pair them to match.
     */
    public IndexedClickListener(int i, Function1 function1, Object obj) {
        this.type = i;
        this.callback = function1;
        this.item = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                int i = OnSiteZoneItem.DEFAULT_VALUE;
                // Case 0 also requires the callback to be a ZoneClickCallback; the id is a boxed
                // Long and is passed as it is, even when null.
                Long zoneId = ((OnSiteZone) this.item).id;
                ((ZoneClickCallback) this.callback).invoke(zoneId);
                break;
            default:
                int i2 = AvailableFormItem.DEFAULT_VALUE;
                // Every code other than 0 takes this branch, so the item must be an
                // AvailableFormDomainModel.
                this.callback.invoke((AvailableFormDomainModel) this.item);
                break;
        }
    }
}
