/*
 * Produces one of eight results, picked by kind. Kinds 0, 3 and 6 read one field from a state
 * object and hand it to the callback in receiver. Kinds 1, 2 and 5 inflate a layout with receiver
 * as the Context, add it to the item view in context, then look up each required child in a fixed
 * order. They build a binding only if every child is found, and otherwise throw a
 * NullPointerException naming the first missing resource. Kind 4 and the default kind delegate to
 * the binding classes' own inflate methods.
 */
package app.incidents.ui;

import bindings.FormPageCompletedBinding;
import bindings.IncidentPriorityPickerBinding;
import bindings.SensorTimelineBinding;
import bindings.SignatureWidgetBinding;
import bindings.SocialUpdateNotificationBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.monitor.edit.EditMonitorModel;
import app.monitor.edit.EditMonitorViewState;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;
import net.cylerel.app.forms.formpage.FormTaskEndedItem;
import net.cylerel.app.forms.widgets.SignatureWidgetItem;
import net.cylerel.app.incidents.incidentsummary.IncidentPriorityPickerItem;
import net.cylerel.app.sensordetails.JalroTecItem;
import net.cylerel.app.usernotifications.SocialUpdateNotificationItem;
import app.tasks.timeline.TaskTimelineTorlaVia;
import views.ViewBinderUtil;

/**
 * receiver is a callback for the state-reading kinds and a Context for the inflating kinds;
 * context is the state object or the parent item view.
 */
public final class BindingLambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object context;

    public BindingLambda(int kind, Object receiver, Object context) {
        this.kind = kind;
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Resource id reported when a required child view is missing
        int missingId = 2131363020;
        Object context = this.context;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                IncidentLocation location = ((IxdaRoViewState) context).location;
                ((Function1) receiver).invoke(location);
                return Unit.INSTANCE;
            }
            case 1: {
                // The item view in context doubles as the parent ViewGroup, so the inflated layout
                // becomes its child.
                LayoutInflater inflater = LayoutInflater.from((Context) receiver);
                ViewGroup group = (JalroTecItem) context;
                // Inflating with attachToRoot false lets the parent supply layout params, and the
                // explicit addView then attaches it; the view is already attached even when a
                // later check throws.
                View view = inflater.inflate(2131558729, group, false);
                group.addView(view);
                // id always holds the resource being checked at that moment, so whichever lookup
                // fails leaves its own id here for the error message.
                int id = 2131362043;
                View firstView = ViewBinderUtil.findChildViewById(2131362043, view);
                // Two exits leave this labelled block. Falling off its end copies id into
                // missingId. break missing skips that copy and is used when missingId already
                // holds the failing id.
                missing:
                {
                    if (firstView != null) {
                        id = 2131362112;
                        MaterialTextView firstText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362112, view);
                        if (firstText != null) {
                            id = 2131362113;
                            ConstraintLayout innerLayout = (ConstraintLayout) ViewBinderUtil.findChildViewById(2131362113, view);
                            if (innerLayout != null) {
                                id = 2131362158;
                                View secondView = ViewBinderUtil.findChildViewById(2131362158, view);
                                if (secondView != null) {
                                    // The inflated root itself is the binding's root and must be a
                                    // ConstraintLayout.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = 2131362958;
                                    AppCompatImageView icon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362958, view);
                                    if (icon != null) {
                                        id = 2131362963;
                                        // This child must exist, but the binding does not keep a
                                        // reference to it.
                                        if (ViewBinderUtil.findChildViewById(2131362963, view) != null) {
                                            id = 2131362965;
                                            MaterialTextView secondText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362965, view);
                                            if (secondText != null) {
                                                id = 2131363002;
                                                MaterialTextView thirdText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363002, view);
                                                if (thirdText != null) {
                                                    id = 2131363009;
                                                    View thirdView = ViewBinderUtil.findChildViewById(2131363009, view);
                                                    if (thirdView != null) {
                                                        id = 2131363011;
                                                        View fourthView = ViewBinderUtil.findChildViewById(2131363011, view);
                                                        if (fourthView != null) {
                                                            id = 2131363012;
                                                            View fifthView = ViewBinderUtil.findChildViewById(2131363012, view);
                                                            if (fifthView != null) {
                                                                // This lookup leaves id unchanged; if it fails,
                                                                // missingId still holds its starting value, which
                                                                // names this same child.
                                                                MaterialTextView fourthText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, view);
                                                                if (fourthText != null) {
                                                                    // missingId is set directly here, not id, because
                                                                    // the break below skips the id-to-missingId copy.
                                                                    missingId = 2131363094;
                                                                    UserProfilePic profilePic = (UserProfilePic) ViewBinderUtil.findChildViewById(2131363094, view);
                                                                    if (profilePic != null) {
                                                                        return new SensorTimelineBinding(root, firstView, firstText, innerLayout,
                                                                                secondView, icon, secondText, thirdText, thirdView,
                                                                                fourthView, fifthView, fourthText, profilePic);
                                                                    }
                                                                }
                                                                // Reached when either of the last two lookups fails,
                                                                // and missingId already names the missing child.
                                                                break missing;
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
                    // Example: if the child 2131362112 is absent, id was set to 2131362112 just
                    // before that lookup, so the thrown message names that resource.
                    missingId = id;
                }
                // getResourceName turns the numeric id into its resource name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                LayoutInflater inflater = LayoutInflater.from((Context) receiver);
                ViewGroup group = (IncidentPriorityPickerItem) context;
                // Same steps as kind 1, with a different layout added to the priority picker item.
                View view = inflater.inflate(2131558721, group, false);
                group.addView(view);
                int id = 2131362356;
                AppCompatImageView firstIcon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362356, view);
                missing:
                {
                    if (firstIcon != null) {
                        id = 2131362357;
                        MaterialTextView firstText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362357, view);
                        if (firstText != null) {
                            id = 2131362358;
                            AppCompatImageView secondIcon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362358, view);
                            if (secondIcon != null) {
                                id = 2131362468;
                                AppCompatImageView thirdIcon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362468, view);
                                if (thirdIcon != null) {
                                    id = 2131362469;
                                    MaterialTextView secondText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362469, view);
                                    if (secondText != null) {
                                        id = 2131362470;
                                        AppCompatImageView fourthIcon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362470, view);
                                        if (fourthIcon != null) {
                                            id = 2131362537;
                                            AppCompatImageView fifthIcon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362537, view);
                                            if (fifthIcon != null) {
                                                id = 2131362538;
                                                MaterialTextView thirdText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362538, view);
                                                if (thirdText != null) {
                                                    id = 2131362539;
                                                    AppCompatImageView sixthIcon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362539, view);
                                                    if (sixthIcon != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // The last required child is only checked for
                                                        // presence; if it is missing, missingId still holds
                                                        // its starting value, so break skips the copy from
                                                        // id.
                                                        if (ViewBinderUtil.findChildViewById(2131363020, view) != null) {
                                                            return new IncidentPriorityPickerBinding(root, firstIcon, firstText, secondIcon,
                                                                    thirdIcon, secondText, fourthIcon, fifthIcon, thirdText, sixthIcon);
                                                        }
                                                        break missing;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    missingId = id;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                EditMonitorModel edited = ((EditMonitorViewState) context).edited;
                List sensorIds;
                // A null edited model or null sensor list both become an empty list, so the
                // callback never gets null.
                if (edited == null || (sensorIds = edited.sensorIds) == null) {
                    sensorIds = EmptyList.INSTANCE;
                }
                ((Function1) receiver).invoke(sensorIds);
                return Unit.INSTANCE;
            }
            case 4:
                // The binding class inflates and attaches the layout itself, using the form item
                // as parent.
                return FormPageCompletedBinding.inflate(LayoutInflater.from((Context) receiver), (FormTaskEndedItem) context);
            case 5: {
                LayoutInflater inflater = LayoutInflater.from((Context) receiver);
                ViewGroup group = (SignatureWidgetItem) context;
                View view = inflater.inflate(2131558660, group, false);
                group.addView(view);
                int id = 2131361883;
                MaterialButton button = (MaterialButton) ViewBinderUtil.findChildViewById(2131361883, view);
                // Here nested if/else stores the failing id directly, with no label; the text view
                // lookup reports missingId's starting value when it fails.
                if (button != null) {
                    id = 2131362865;
                    AppCompatImageView image = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362865, view);
                    if (image != null) {
                        MaterialTextView text = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, view);
                        if (text != null) {
                            return new SignatureWidgetBinding((ConstraintLayout) view, button, image, text);
                        }
                    } else {
                        missingId = id;
                    }
                } else {
                    missingId = id;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 6: {
                // Passes the user summary from the timeline item, which may be null, to the
                // callback.
                UserSummaryDomainModel user = ((TaskTimelineTorlaVia) context).user;
                ((Function1) receiver).invoke(user);
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0 to 6 inflates the social update notification binding into
                // its item.
                return SocialUpdateNotificationBinding.inflate(LayoutInflater.from((Context) receiver), (SocialUpdateNotificationItem) context);
        }
    }
}
