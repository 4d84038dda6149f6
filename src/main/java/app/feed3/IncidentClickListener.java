/*
 * Forwards a tap to a one-argument callback, passing only the id string of the
 * HomeFeedIncidentModel captured at construction, never the view or the model itself.
 */
package app.feed3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.home.feed.HomeFeedIncidentModel;

import net.cylerel.app.home.feed.HomeFeedIncidentItem;

public final class IncidentClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final HomeFeedIncidentModel item;

    public IncidentClickListener(Function1 callback, HomeFeedIncidentModel item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int stable = HomeFeedIncidentItem.stable;
        String id = item.id;
        callback.invoke(id);
    }
}
