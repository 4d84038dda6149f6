/*
 * Forwards a view click to an optional one-argument callback, passing the incident feed model
 * captured at construction; when the callback is null the click does nothing, and the clicked view
 * is never used.
 */
package solvelin;

import android.view.View;

import net.cylerel.app.incidentfeed.IncidentFeedItemView;
import app.incident.feed.IncidentFeedDomainModel;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1 onClick;
    public final IncidentFeedDomainModel item;
    
    public ItemClickListener(Function1 onClick, IncidentFeedDomainModel item) {
        this.onClick = onClick;
        this.item = item;
    }
    
    @Override
    public final void onClick(View view) {
        Function1 onClick = this.onClick;
        if (onClick != null) {
            onClick.invoke(this.item);
        }
    }
}
