/*
 * Routes a view click to one of two callback shapes, chosen by the kind fixed at construction.
 * Kind 0 treats the target as a one-argument function and passes it the payload as an incident
 * feed model. Any other kind treats the payload as post details and passes its uuid, user ids and
 * creator id to a three-argument function.
 */
package solvelin;

import android.view.View;

import java.util.ArrayList;

import net.cylerel.app.incidentfeed.IncidentFeedItemView;
import net.cylerel.app.posts.postdetails.PostDetailsItem;
import app.incident.feed.IncidentFeedDomainModel;
import app.posts.details.PostDetails;
import core.lazy.ItemClickHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ItemClickHandler target;
    public final Object payload;
    
    public ClickHandler(int kind, ItemClickHandler target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    
    @Override
    public final void onClick(View view) {
        ItemClickHandler target = this.target;
        Object payload = this.payload;
        
        // The casts below are only valid when kind matches what target and payload really are; a
        // mismatch throws ClassCastException when the view is clicked, not at construction.
        switch (this.kind) {
            case 0: {
                int itemViewId = IncidentFeedItemView.stability;
                ((Function1) target).invoke((IncidentFeedDomainModel) payload);
                return;
            }
            default: {
                int postDetailsItemId = PostDetailsItem.stability;
                PostDetails details = (PostDetails) payload;
                String uuid = details.uuid;
                Long createdById = details.createdById;
                ArrayList userIds = details.userIds;
                ((Function3) target).invoke(uuid, userIds, createdById);
                return;
            }
        }
    }
}
