/*
 * Click listener whose kind chooses what is passed to onItemClick. Kind 0 passes the item itself
 * as a DynamicEntityDomainModel, kind 1 passes the sensor id of an OnSiteTimelineDomainModel, and
 * any other kind passes the user id of a UserSummaryDomainModel.
 */
package app.prilelin.ui;

import android.view.View;

import app.onsite.OnSiteTimelineDomainModel;

import app.dynamicentity.domain.DynamicEntityDomainModel;

import net.cylerel.app.core.features.user.UserSummaryDomainModel;
import net.cylerel.app.forms.dynamicentityselection.PrileLinSelectionItem;
import net.cylerel.app.onsite.summary.OnSiteTimelineItem;
import net.cylerel.app.userprofile.UserBottomSheetHeaderItem;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Function1 onItemClick;
    public final Object item;

    public ItemClickListener(
            int kind,
            Function1 onItemClick,
            Object item
    ) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        Function1 callback = this.onItemClick;
        Object clicked = this.item;
        // The item must match the cast for its kind. For example, kind 1 holding a
        // UserSummaryDomainModel throws ClassCastException on click, and the callback never runs.
        switch (this.kind) {
            case 0: {
                int tag = PrileLinSelectionItem.stable;
                callback.invoke(((DynamicEntityDomainModel) clicked));
                break;
            }
            case 1: {
                int tag_0 = OnSiteTimelineItem.stable;
                callback.invoke(((OnSiteTimelineDomainModel) clicked).sensor.getId());
                break;
            }
            default: {
                int tag_1 = UserBottomSheetHeaderItem.stable;
                callback.invoke(((UserSummaryDomainModel) clicked).getUserId());
                break;
            }
        }
    }
}
