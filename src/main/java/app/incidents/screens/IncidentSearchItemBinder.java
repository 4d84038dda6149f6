/*
 * Bundles seven no-argument actions in one Function0; variant picks the branch and decides how
 * first and second are cast. Variant 0 runs a callback and then hides an optional InputController,
 * and variant 1 navigates back and sets the incident reports root flag. The other variants inflate
 * a layout into a custom item view and return its view binding. Each of these branches, except
 * variant 3, inflates with attachToRoot false, adds the view to the item itself, then checks the
 * required children in a fixed order. The first missing child ends the chain with a
 * NullPointerException naming that child's resource. Variant 3 delegates to
 * OnSiteStatusBinding.inflate.
 */
package app.incidents.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.tabroot.AllIncidentReportsViewModel;

import controls.InputController;

import core.lazy.UnitValue;

import databinding.FormPageDraftInfoBinding;
import databinding.FormSelectionHeaderBinding;
import databinding.OnSiteChartBinding;
import databinding.OnSiteStatusBinding;
import databinding.UserProfileHeaderBinding;

import kotlin.jvm.functions.Function0;

import navigation.ScreenNavigator;

import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;
import net.cylerel.app.forms.formpage.FormPageDraftInfoItem;
import net.cylerel.app.incidents.forms.selection.FormSelectionHeaderItem;
import net.cylerel.app.onsite.attendance.OnSiteStatusItem;
import net.cylerel.app.onsite.summary.OnSiteChartItem;
import net.cylerel.app.userprofile.UserProfileHeaderItem;

import viewbinding.ViewBinderUtil;

public final class IncidentSearchItemBinder implements Function0 {
    /**
     * 0 and 1 run actions, 2 to 5 build bindings, and any other value, negatives included, takes
     * the user profile header branch.
     */
    public final int variant;
    /**
     * A callback, a ScreenNavigator or a Context, depending on variant.
     */
    public final Object first;
    /**
     * The optional InputController for variant 0, unused by variant 1, and the item view that
     * becomes the parent of the inflated layout in the other variants.
     */
    public final Object second;

    public IncidentSearchItemBinder(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    // Each variant either runs a callback or inflates an item layout into the given parent.
    @Override // db.Function0
    public final Object invoke() {
        // Both fields are read once into locals so each branch casts them directly.
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    ((Function0) first).invoke();
                    // A null controller is allowed and only skips hiding; the callback has already
                    // run in either case.
                    InputController controller = (InputController) second;
                    if (controller != null) {
                        controller.hide();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ((ScreenNavigator) first).back();
                    // The static root flag is set only after back() returns, so an exception from
                    // navigation leaves it untouched.
                    AllIncidentReportsViewModel.setRoot(true);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    // With attachToRoot false the parent only supplies layout params to inflate;
                    // addView then attaches the new view to the item explicitly.
                    LayoutInflater inflater = LayoutInflater.from((Context) first);
                    ViewGroup group = (FormPageDraftInfoItem) second;
                    View view = inflater.inflate(2131558648, group, false);
                    group.addView(view);
                    // id always holds the child being checked, so the exception below names the
                    // first one missing. Example: the first lookup succeeds, id becomes the image
                    // id, and that lookup returns null, so the message names the image id.
                    int id = 2131362084;
                    // This child and the image below are only checked for presence; the binding
                    // keeps just the root card and the info text.
                    if ((ConstraintLayout) ViewBinderUtil.findChildViewById(2131362084, view) != null) {
                        id = 2131362371;
                        if ((AppCompatImageView) ViewBinderUtil.findChildViewById(2131362371, view) != null) {
                            // The inflated root is cast to MaterialCardView; a different root type
                            // fails with ClassCastException instead of the missing-view message.
                            MaterialCardView card = (MaterialCardView) view;
                            MaterialTextView infoText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362956, view);
                            if (infoText != null) {
                                return new FormPageDraftInfoBinding(card, infoText);
                            }
                            // Reached only when the info text is missing, so the message names
                            // that id.
                            id = 2131362956;
                        }
                    }
                    // getResourceName turns the integer id into its resource name for the message;
                    // an id unknown to the resources makes it throw Resources.NotFoundException
                    // instead.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 3:
                {
                    // That binding class inflates the layout and resolves its children itself,
                    // with the status item as parent.
                    return OnSiteStatusBinding.inflate(LayoutInflater.from((Context) first), (OnSiteStatusItem) second);
                }
            case 4:
                {
                    LayoutInflater inflater = LayoutInflater.from((Context) first);
                    ViewGroup group = (OnSiteChartItem) second;
                    View view = inflater.inflate(2131558708, group, false);
                    group.addView(view);
                    // Each lookup runs only if the previous one succeeded, and each step first
                    // moves id to the child it is about to check, so a null lookup leaves id at
                    // that child.
                    int id = 2131362028;
                    HorizontalBarChart chart = (HorizontalBarChart) ViewBinderUtil.findChildViewById(2131362028, view);
                    if (chart != null) {
                        id = 2131362260;
                        View summaryView = ViewBinderUtil.findChildViewById(2131362260, view);
                        if (summaryView != null) {
                            id = 2131362261;
                            MaterialTextView summaryText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362261, view);
                            if (summaryText != null) {
                                id = 2131362262;
                                // Some children, like this one, are checked only for presence and
                                // never reach the binding; removing any of them from the layout
                                // still makes this branch throw.
                                if ((MaterialTextView) ViewBinderUtil.findChildViewById(2131362262, view) != null) {
                                    id = 2131362624;
                                    View firstGroupView = ViewBinderUtil.findChildViewById(2131362624, view);
                                    if (firstGroupView != null) {
                                        id = 2131362625;
                                        View firstGroupExtraView = ViewBinderUtil.findChildViewById(2131362625, view);
                                        if (firstGroupExtraView != null) {
                                            id = 2131362626;
                                            MaterialTextView firstGroupText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362626, view);
                                            if (firstGroupText != null) {
                                                id = 2131362627;
                                                if ((MaterialTextView) ViewBinderUtil.findChildViewById(2131362627, view) != null) {
                                                    id = 2131362628;
                                                    MaterialTextView firstGroupExtraText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362628,
                                                            view);
                                                    if (firstGroupExtraText != null) {
                                                        id = 2131362632;
                                                        View secondGroupView = ViewBinderUtil.findChildViewById(2131362632, view);
                                                        if (secondGroupView != null) {
                                                            id = 2131362633;
                                                            View secondGroupExtraView = ViewBinderUtil.findChildViewById(2131362633, view);
                                                            if (secondGroupExtraView != null) {
                                                                id = 2131362634;
                                                                MaterialTextView secondGroupText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362634,
                                                                        view);
                                                                if (secondGroupText != null) {
                                                                    id = 2131362635;
                                                                    // Another presence-only check between the second
                                                                    // group's text views.
                                                                    if ((MaterialTextView) ViewBinderUtil.findChildViewById(2131362635, view)
                                                                            != null) {
                                                                        id = 2131362637;
                                                                        View thirdGroupView = ViewBinderUtil.findChildViewById(2131362637, view);
                                                                        if (thirdGroupView != null) {
                                                                            id = 2131362638;
                                                                            View thirdGroupExtraView = ViewBinderUtil.findChildViewById(2131362638, view);
                                                                            if (thirdGroupExtraView != null) {
                                                                                id = 2131362639;
                                                                                MaterialTextView thirdGroupText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362639,
                                                                                        view);
                                                                                if (thirdGroupText != null) {
                                                                                    id = 2131362640;
                                                                                    // Another presence-only check inside the third
                                                                                    // group.
                                                                                    if ((MaterialTextView) ViewBinderUtil.findChildViewById(2131362640,
                                                                                            view) != null) {
                                                                                        id = 2131362641;
                                                                                        MaterialTextView thirdGroupExtraText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362641,
                                                                                                view);
                                                                                        if (thirdGroupExtraText != null) {
                                                                                            id = 2131362642;
                                                                                            MaterialTextView thirdGroupLastText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362642,
                                                                                                    view);
                                                                                            if (thirdGroupLastText != null) {
                                                                                                id = 2131362969;
                                                                                                MaterialTextView titleText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362969,
                                                                                                        view);
                                                                                                if (titleText != null) {
                                                                                                id = 2131363003;
                                                                                                // The image is the last check; only when every
                                                                                                // lookup in the chain has succeeded is the binding
                                                                                                // built.
                                                                                                if ((AppCompatImageView) ViewBinderUtil.findChildViewById(2131363003,
                                                                                                        view) != null) {
                                                                                                // The root is cast to ConstraintLayout here. Several
                                                                                                // parameters share a type, so reordering these
                                                                                                // arguments would still compile but would bind views
                                                                                                // to the wrong fields.
                                                                                                return new OnSiteChartBinding((ConstraintLayout) view, chart,
                                                                                                        summaryView, summaryText, firstGroupView, firstGroupExtraView, firstGroupText,
                                                                                                        firstGroupExtraText, secondGroupView, secondGroupExtraView, secondGroupText, thirdGroupView,
                                                                                                        thirdGroupExtraView, thirdGroupText, thirdGroupExtraText, thirdGroupLastText, titleText);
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
                            }
                        }
                    }
                    // Every null in the chain ends up here with id set to the child that failed.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 5:
                {
                    LayoutInflater inflater = LayoutInflater.from((Context) first);
                    ViewGroup group = (FormSelectionHeaderItem) second;
                    View view = inflater.inflate(2131558658, group, false);
                    group.addView(view);
                    // The root is cast to LinearLayout before the only child lookup.
                    LinearLayout layout = (LinearLayout) view;
                    // This layout needs a single child, so the error path uses its id directly
                    // instead of a tracking variable.
                    MaterialTextView titleText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, view);
                    if (titleText == null) {
                        String resourceName = view.getResources().getResourceName(2131363020);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return new FormSelectionHeaderBinding(layout, titleText);
                }
            default:
                {
                    LayoutInflater inflater = LayoutInflater.from((Context) first);
                    ViewGroup group = (UserProfileHeaderItem) second;
                    View view = inflater.inflate(2131558748, group, false);
                    group.addView(view);
                    // The same chain pattern checks five children in order, and id tracks the one
                    // being checked for the error message.
                    int id = 2131361881;
                    FloatingActionButton button = (FloatingActionButton) ViewBinderUtil.findChildViewById(2131361881, view);
                    if (button != null) {
                        // The root is cast to ConstraintLayout only after the button is found, so
                        // a missing button is reported before a wrong root type would be.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        id = 2131363088;
                        MaterialTextView primaryText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363088, view);
                        if (primaryText != null) {
                            id = 2131363090;
                            MaterialTextView secondaryText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363090, view);
                            if (secondaryText != null) {
                                id = 2131363094;
                                UserProfilePic pic = (UserProfilePic) ViewBinderUtil.findChildViewById(2131363094, view);
                                if (pic != null) {
                                    id = 2131363099;
                                    MaterialTextView tertiaryText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363099, view);
                                    if (tertiaryText != null) {
                                        // All five children found in this branch are passed on to
                                        // the binding; none is presence-only.
                                        return new UserProfileHeaderBinding(layout, button, primaryText, secondaryText, pic, tertiaryText);
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the five lookups returns null; id names that child.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
        }
    }
}
