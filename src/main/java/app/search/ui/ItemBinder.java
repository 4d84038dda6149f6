/*
 * Bundles one deferred action behind a no-argument invoke, selected by kind. Kinds 0 to 2 pull a
 * value from a captured item and hand it to a captured Function1. Kinds 3 and 4 inflate a layout
 * into a LinkWidgetItem or WorkIncidentsItem and return the matching binding. Any other kind
 * registers a BatchSizeUpdater with the LaunchDarkly client under a fixed flag key. invoke reads
 * first as the callback, Context or provider, and second as the item or updater.
 */
package app.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import net.cylerel.app.core.ui.components.media.preview.MapMediaPreview;
import net.cylerel.app.core.ui.components.media.preview.MediaPreview;
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;
import net.cylerel.app.forms.widgets.LinkWidgetItem;
import net.cylerel.app.home.work.WorkIncidentsItem;

import app.featureflags.AnalyticsDefaults;
import app.featureflags.BatchSizeUpdater;
import app.featureflags.LaunchDarklyProvider;
import app.group.repository.DetailsInfo;
import app.login.ItemDetails;
import kotlin.collections.EmptyList;
import core.lazy.UnitValue;
import databinding.LinkWidgetItemBinding;
import databinding.WorkIncidentsItemBinding;
import db.Function0;
import kotlin.jvm.functions.Function1;
import editgroup.EditGroupViewState;
import monitor.MonitorSummary;
import viewbinder.ViewBinderUtil;

public final class ItemBinder implements Function0 {
    // Selects which captured action invoke() runs.
    public final int kind;
    /**
     * Cast inside invoke according to kind: to a Function1, a Context, or a LaunchDarklyProvider.
     */
    public final Object first;
    /**
     * The item or updater the action reads. Its type is checked by a cast only when invoke runs.
     */
    public final Object second;

    public ItemBinder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets kind to 5, which falls through to the default branch of invoke. Any kind above 4 or
     * below 0 given to the three-argument constructor reaches the same branch.
     */
    public ItemBinder(LaunchDarklyProvider launchDarklyProvider, BatchSizeUpdater batchSizeUpdater) {
        this.kind = 5;
        AnalyticsDefaults analyticsDefaults = AnalyticsDefaults.DEFAULT;
        this.first = launchDarklyProvider;
        this.second = batchSizeUpdater;
    }

    @Override // db.Function0
    public final Object invoke() {
        int i = this.kind;
        Object itemData = this.second;
        Object handlerObj = this.first;
        // Only kinds 3 and 4 return a binding or throw. Every other branch returns
        // UnitValue.INSTANCE.
        switch (i) {
            case 0:
                Function1 handler2 = (Function1) handlerObj;
                // A null callback turns this kind into a no-op, and the item is never cast.
                if (handler2 != null) {
                    MonitorSummary monitorSummary = (MonitorSummary) itemData;
                    handler2.invoke(monitorSummary.monitorId);
                }
                return UnitValue.INSTANCE;
            case 1:
                EditGroupViewState editGroupViewState = (EditGroupViewState) itemData;
                Function1 handler3 = (Function1) handlerObj;
                DetailsInfo detailsInfo = editGroupViewState.editedGroup;
                List list;
                // Falls back to the empty list when either the edited group or its items is null.
                // This branch therefore never hands null to the callback.
                if (detailsInfo == null || (list = detailsInfo.items) == null) {
                    list = EmptyList.INSTANCE;
                }
                handler3.invoke(list);
                return UnitValue.INSTANCE;
            case 2:
                ItemDetails itemDetails = (ItemDetails) itemData;
                Function1 handler4 = (Function1) handlerObj;
                // The text is passed exactly as read, with no null check.
                String str = itemDetails.text;
                handler4.invoke(str);
                return UnitValue.INSTANCE;
            case 3:
                int linkDefault = LinkWidgetItem.DEFAULT_VALUE;
                LayoutInflater from = LayoutInflater.from((Context) handlerObj);
                LinkWidgetItem linkWidgetItem = (LinkWidgetItem) itemData;
                // attachToRoot is false, so the view takes its layout params from the item, and
                // the addView that follows attaches it.
                View inflate = from.inflate(2131558641, (ViewGroup) linkWidgetItem, false);
                linkWidgetItem.addView(inflate);
                // missingId tracks the ID being looked up. The first null result leaves it
                // pointing at that view for the error message.
                int missingId = 2131362452;
                RecyclerView recyclerView = (RecyclerView) ViewBinderUtil.findChildView(2131362452, inflate);
                if (recyclerView != null) {
                    missingId = 2131363020;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtil.findChildView(2131363020, inflate);
                    if (materialTextView != null) {
                        // The root is cast to LinearLayout only after both children are found.
                        return new LinkWidgetItemBinding((LinearLayout) inflate, recyclerView, materialTextView);
                    }
                }
                // Turns the numeric ID into its resource name for the message. The inflated view
                // stays attached to the item when the exception is thrown.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 4:
                int incidentsDefault = WorkIncidentsItem.DEFAULT_VALUE;
                LayoutInflater from2 = LayoutInflater.from((Context) handlerObj);
                WorkIncidentsItem workIncidentsItem = (WorkIncidentsItem) itemData;
                // Uses the same inflate-then-addView order as kind 3, with the WorkIncidentsItem
                // as parent.
                View inflate2 = from2.inflate(2131558756, (ViewGroup) workIncidentsItem, false);
                workIncidentsItem.addView(inflate2);
                // Eighteen lookups run in a fixed order, and each sets missingId2 first. Example:
                // if the first five succeed and the sixth returns null, the error names the sixth
                // ID.
                int missingId2 = 2131362383;
                MediaPreview mediaPreview = (MediaPreview) ViewBinderUtil.findChildView(2131362383, inflate2);
                if (mediaPreview != null) {
                    missingId2 = 2131362384;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinderUtil.findChildView(2131362384, inflate2);
                    if (constraintLayout != null) {
                        missingId2 = 2131362385;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildView(2131362385, inflate2);
                        if (materialTextView2 != null) {
                            missingId2 = 2131362386;
                            // A presence-only check: this view is required but not kept. Five of
                            // the eighteen lookups work this way, and thirteen found views go into
                            // the binding.
                            if (((LinearLayout) ViewBinderUtil.findChildView(2131362386, inflate2)) != null) {
                                missingId2 = 2131362387;
                                UserProfilePic userProfilePic = (UserProfilePic) ViewBinderUtil.findChildView(2131362387, inflate2);
                                if (userProfilePic != null) {
                                    missingId2 = 2131362388;
                                    MediaPreview mediaPreview2 = (MediaPreview) ViewBinderUtil.findChildView(2131362388, inflate2);
                                    if (mediaPreview2 != null) {
                                        missingId2 = 2131362389;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBinderUtil.findChildView(2131362389, inflate2);
                                        if (constraintLayout2 != null) {
                                            missingId2 = 2131362390;
                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBinderUtil.findChildView(2131362390, inflate2);
                                            if (materialTextView3 != null) {
                                                missingId2 = 2131362391;
                                                if (((LinearLayout) ViewBinderUtil.findChildView(2131362391, inflate2)) != null) {
                                                    missingId2 = 2131362392;
                                                    UserProfilePic userProfilePic2 = (UserProfilePic) ViewBinderUtil.findChildView(2131362392, inflate2);
                                                    if (userProfilePic2 != null) {
                                                        missingId2 = 2131362393;
                                                        View childView = ViewBinderUtil.findChildView(2131362393, inflate2);
                                                        if (childView != null) {
                                                            missingId2 = 2131362394;
                                                            if (((AppCompatImageView) ViewBinderUtil.findChildView(2131362394, inflate2)) != null) {
                                                                missingId2 = 2131362395;
                                                                if (((ConstraintLayout) ViewBinderUtil.findChildView(2131362395, inflate2)) != null) {
                                                                    missingId2 = 2131362396;
                                                                    if (((MaterialTextView) ViewBinderUtil.findChildView(2131362396, inflate2)) != null) {
                                                                        missingId2 = 2131362483;
                                                                        MapMediaPreview mapMediaPreview = (MapMediaPreview) ViewBinderUtil.findChildView(2131362483, inflate2);
                                                                        if (mapMediaPreview != null) {
                                                                            missingId2 = 2131362484;
                                                                            MapMediaPreview mapMediaPreview2 = (MapMediaPreview) ViewBinderUtil.findChildView(2131362484, inflate2);
                                                                            if (mapMediaPreview2 != null) {
                                                                                missingId2 = 2131362700;
                                                                                View childView2 = ViewBinderUtil.findChildView(2131362700, inflate2);
                                                                                if (childView2 != null) {
                                                                                    missingId2 = 2131362701;
                                                                                    View childView3 = ViewBinderUtil.findChildView(2131362701, inflate2);
                                                                                    if (childView3 != null) {
                                                                                        // The root is cast to ConstraintLayout only after
                                                                                        // every lookup has passed.
                                                                                        return new WorkIncidentsItemBinding((ConstraintLayout) inflate2, mediaPreview, constraintLayout, materialTextView2, userProfilePic, mediaPreview2, constraintLayout2, materialTextView3, userProfilePic2, childView, mapMediaPreview, mapMediaPreview2, childView2, childView3);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only on a failed lookup. By then the inflated view is already inside the
                // item.
                String resourceName2 = inflate2.getResources().getResourceName(missingId2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                // Reached for kind 5 from the two-argument constructor, and for any other
                // unmatched kind.
                LaunchDarklyProvider launchDarklyProvider = (LaunchDarklyProvider) handlerObj;
                BatchSizeUpdater onBatchSizeUpdated = (BatchSizeUpdater) itemData;
                com.launchdarkly.sdk.android.T_2 client = launchDarklyProvider.client;
                AnalyticsDefaults analyticsDefaults = AnalyticsDefaults.DEFAULT;
                // Hands the fixed flag key and the updater to the client's p method. Nothing
                // returned by that call is used.
                client.p("android-media-upload-batch-size", onBatchSizeUpdated);
                return UnitValue.INSTANCE;
        }
    }
}
