/*
 * Packs several deferred actions into one Function0, chosen by an int type code with two untyped
 * operands. Some codes forward a model or value to a stored callback, and one clears a
 * MutableState flag and then runs an action. Codes 2 to 4 inflate a layout into a given item view,
 * confirm each required child exists and return a view binding. Callers pick the code and must
 * supply operands of the types that branch casts to, because nothing is checked until invoke runs.
 */
package ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.textview.MaterialTextView;

import app.feed.ui2.SelectionState;
import app.domain.models.PollOptionDomainModel;
import app.jalrotec.SensorActionModel;

import core.lazy.UnitValue;

import databinding.HomeFeedTaskBinding;
import databinding.MediaPreviewBinding;
import databinding.OtherIncidentReportBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cylerel.app.core.ui.components.media.carousel.ZoomageView;
import net.cylerel.app.core.ui.components.media.preview.MediaPreview;
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;
import net.cylerel.app.home.feed.HomeFeedTaskItem;
import net.cylerel.app.incidentreports.reports.OtherIncidentReportItem;

import viewutil.ViewBinderUtil;

public final class ActionInvoker implements Function0 {

    /**
     * Selects the branch in invoke: 0 to 5 have their own cases, and any other value takes the
     * poll option branch.
     */
    public final int type;

    /**
     * Untyped; each branch casts it to what it needs: a Function1, a Function0 or a Context.
     */
    public final Object first;

    /**
     * The branch's subject: a model, a MutableState, the item view to inflate into, a
     * SelectionState or a poll option.
     */
    public final Object second;

    public ActionInvoker(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Toggles the given selection state through the callback.
    public ActionInvoker(SelectionState second, Function1 first) {
        // Fixes the branch to 5, the toggle case in invoke.
        this.type = 5;
        this.second = second;
        this.first = first;
    }

    /**
     * Returns the new binding object for the inflating codes 2 to 4 and UnitValue.INSTANCE for
     * every other code; a failed child lookup throws NullPointerException instead of returning.
     */
    @Override // db.Function0
    public final Object invoke() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            // The cast runs before the call, so a wrong model type throws ClassCastException and
            // the callback never runs.
            case 0: {
                ((Function1) obj2).invoke((SensorActionModel) obj);
                return UnitValue.INSTANCE;
            }
            // The flag is set false before the action runs, so the action already sees it false;
            // ViewBindingFactory's default case instead sets a flag true around its action.
            case 1: {
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
                ((Function0) obj2).invoke();
                return UnitValue.INSTANCE;
            }
            case 2: {
                int feedTaskStable = HomeFeedTaskItem.stable;
                // The Context comes from first, and the parent for inflation is the item itself.
                LayoutInflater layoutInflater = LayoutInflater.from((Context) obj2);
                ViewGroup viewGroup = (HomeFeedTaskItem) obj;
                // Inflating with the parent but attachToRoot false gives the view layout params
                // from the parent without adding it; the addView on the next line does the attach,
                // and the returned view is the layout root, not the parent.
                View hf = layoutInflater.inflate(2131558672, viewGroup, false);
                viewGroup.addView(hf);
                // missingId is reassigned before every lookup, and each lookup runs only if the
                // previous one found its view. For example, if the first two views exist and the
                // third lookup returns null, the chain falls through with missingId at 2131362457.
                int missingId = 2131362011;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinderUtil.findChildViewById(2131362011, hf);
                if (constraintLayout != null) {
                    missingId = 2131362117;
                    MaterialTextView materialTextView1 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362117, hf);
                    if (materialTextView1 != null) {
                        missingId = 2131362457;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362457, hf);
                        if (materialTextView2 != null) {
                            missingId = 2131362458;
                            AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362458, hf);
                            if (appCompatImageView1 != null) {
                                missingId = 2131362947;
                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362947, hf);
                                if (materialTextView3 != null) {
                                    missingId = 2131362958;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362958, hf);
                                    if (appCompatImageView2 != null) {
                                        missingId = 2131362963;
                                        LinearLayout linearLayout1 = (LinearLayout) ViewBinderUtil.findChildViewById(2131362963, hf);
                                        if (linearLayout1 != null) {
                                            missingId = 2131362965;
                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362965, hf);
                                            if (materialTextView4 != null) {
                                                missingId = 2131363094;
                                                UserProfilePic userProfilePic1 = (UserProfilePic) ViewBinderUtil.findChildViewById(2131363094, hf);
                                                if (userProfilePic1 != null) {
                                                    missingId = 2131363099;
                                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363099, hf);
                                                    if (materialTextView5 != null) {
                                                        // Reached only when all ten lookups found a view;
                                                        // the root is cast to LinearLayout here, so a root
                                                        // of another type throws ClassCastException at this
                                                        // point.
                                                        return new HomeFeedTaskBinding((LinearLayout) hf, constraintLayout, materialTextView1, materialTextView2, appCompatImageView1, materialTextView3, appCompatImageView2, linearLayout1, materialTextView4, userProfilePic1, materialTextView5);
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
                // getResourceName turns the id of the first absent child into its resource name
                // for the message.
                String resourceName = hf.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                int previewStable = MediaPreview.stable;
                LayoutInflater layoutInflater = LayoutInflater.from((Context) obj2);
                MediaPreview preview = (MediaPreview) obj;
                // The layout is merged directly into the preview view.
                layoutInflater.inflate(2131558702, preview);
                // Lookups search the preview itself, since the inflated children were added
                // directly under it.
                int missingId = 2131361942;
                MaterialTextView materialTextView1 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131361942, preview);
                if (materialTextView1 != null) {
                    missingId = 2131362088;
                    AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362088, preview);
                    if (appCompatImageView1 != null) {
                        missingId = 2131362530;
                        ZoomageView zoomageView = (ZoomageView) ViewBinderUtil.findChildViewById(2131362530, preview);
                        if (zoomageView != null) {
                            missingId = 2131362649;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinderUtil.findChildViewById(2131362649, preview);
                            if (constraintLayout != null) {
                                missingId = 2131362653;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362653, preview);
                                if (materialTextView2 != null) {
                                    missingId = 2131362767;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362767, preview);
                                    if (appCompatImageView2 != null) {
                                        missingId = 2131363108;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131363108, preview);
                                        if (appCompatImageView3 != null) {
                                            missingId = 2131363109;
                                            PlayerView playerView = (PlayerView) ViewBinderUtil.findChildViewById(2131363109, preview);
                                            if (playerView != null) {
                                                missingId = 2131363111;
                                                Button button = (Button) ViewBinderUtil.findChildViewById(2131363111, preview);
                                                if (button != null) {
                                                    // The preview serves as the binding root because no
                                                    // separate layout root was kept; all nine lookups
                                                    // must have succeeded to get here.
                                                    return new MediaPreviewBinding(preview, materialTextView1, appCompatImageView1, zoomageView, constraintLayout, materialTextView2, appCompatImageView2, appCompatImageView3, playerView, button);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = preview.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                int reportStable = OtherIncidentReportItem.stable;
                LayoutInflater layoutInflater = LayoutInflater.from((Context) obj2);
                ViewGroup viewGroup = (OtherIncidentReportItem) obj;
                View view = layoutInflater.inflate(2131558713, viewGroup, false);
                viewGroup.addView(view);
                // The root is cast before the check, so a root that is not a LinearLayout throws
                // ClassCastException before the child lookup.
                LinearLayout linearLayout = (LinearLayout) view;
                // The child is checked for presence only and not kept; the binding receives the
                // root in both of its arguments.
                if ((MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, view) == null) {
                    String resourceName = view.getResources().getResourceName(2131363020);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new OtherIncidentReportBinding(linearLayout, linearLayout);
            }
            case 5: {
                // A null state fails instanceof and is treated like a non-empty one. Example:
                // SelectionStateEmpty in gives callback(null), and any other state in gives
                // callback(SelectionStateEmpty.INSTANCE).
                boolean isEmpty = ((SelectionState) obj) instanceof SelectionState.SelectionStateEmpty;
                ((Function1) obj2).invoke(isEmpty ? null : SelectionState.SelectionStateEmpty.INSTANCE);
                return UnitValue.INSTANCE;
            }
            default: {
                // The order stays boxed, so a null order reaches the callback as null rather than
                // failing on unboxing.
                Integer num = ((PollOptionDomainModel) obj).order;
                ((Function1) obj2).invoke(num);
                return UnitValue.INSTANCE;
            }
        }
    }

}
