/*
 * Packs four deferred actions into one Function0 selected by an int type code, with two untyped
 * operands cast per branch. Codes 0 and 1 inflate a layout into a sensor info card item or a
 * beacon discovery item and check that every required child view is present. They return a binding
 * holding the children it keeps, and a missing child throws NullPointerException naming it. Code 2
 * hands a progress model's user to a callback, and every other code raises a MutableState flag,
 * runs an action and lowers it again.
 */
package ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.norrivel.SensorProgressDomainModel;

import core.lazy.UnitValue;

import databinding.BeaconDiscoveryItemBinding;
import databinding.SensorInfoCardBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cylerel.app.beacons.BeaconDiscoveryItem;
import net.cylerel.app.sensordetails.SensorInfoCardItem;
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsSensorProgressItem;

import viewutil.ViewBinderUtil;

public final class ViewBindingFactory implements Function0 {

    /**
     * 0 and 1 inflate, 2 forwards the user, and any other value, negatives included, takes the
     * flag-and-action default.
     */
    public final int type;

    /**
     * The Context for codes 0 and 1, a Function1 for code 2, and a Function0 otherwise.
     */
    public final Object first;

    /**
     * The item view for codes 0 and 1, a SensorProgressDomainModel for code 2, and a MutableState
     * otherwise.
     */
    public final Object second;

    /**
     * Nothing is checked here; a mismatched operand surfaces as ClassCastException only when
     * invoke runs the branch that casts it.
     */
    public ViewBindingFactory(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the new binding for codes 0 and 1 and UnitValue.INSTANCE for the other codes; a
     * failed child lookup throws NullPointerException instead.
     */
    @Override
    public final Object invoke() {
        Object obj = this.second;
        // Both operands are read once up front; each branch casts them to its own types, so the
        // same fields carry different kinds of objects per code.
        Object obj2 = this.first;
        switch (this.type) {
            case 0: {
                // Inflates the sensor info card into the item and binds its child views.
                SensorInfoCardItem sensorInfoCardItem = (SensorInfoCardItem) obj;
                int infoCardStable = SensorInfoCardItem.stable;
                // Inflating with the item as parent but attachToRoot false gives the root layout
                // params from the item without adding it; the addView on the next line attaches
                // it, and the returned view is the layout root.
                View view = LayoutInflater.from((Context) obj2).inflate(2131558727, (ViewGroup) sensorInfoCardItem, false);
                sensorInfoCardItem.addView(view);
                // The root is cast before any child lookup, so a root that is not a
                // MaterialCardView throws ClassCastException before the first check.
                MaterialCardView cardView = (MaterialCardView) view;

                // missingId is set before each lookup, and each lookup runs only if the previous
                // one found its view, so the chain stops at the first absent child. For example,
                // if the first two views exist and the third lookup returns null, control falls
                // out of the nest with missingId at 2131362436 and reaches the throw below.
                int missingId = 2131362131;
                MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362131, view);
                if (materialTextView != null) {
                    missingId = 2131362132;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362132, view);
                    if (materialTextView2 != null) {
                        missingId = 2131362436;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362436, view);
                        if (materialTextView3 != null) {
                            missingId = 2131362437;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362437, view);
                            if (materialTextView4 != null) {
                                missingId = 2131362457;
                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362457, view);
                                if (materialTextView5 != null) {
                                    missingId = 2131362460;
                                    // Presence check only: this view must exist in the layout, but
                                    // the binding has no field for it.
                                    if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362460, view)) != null) {
                                        missingId = 2131362473;
                                        MaterialTextView materialTextView6 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362473, view);
                                        if (materialTextView6 != null) {
                                            missingId = 2131362474;
                                            MaterialTextView materialTextView7 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362474, view);
                                            if (materialTextView7 != null) {
                                                missingId = 2131362544;
                                                MaterialTextView materialTextView8 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362544, view);
                                                if (materialTextView8 != null) {
                                                    missingId = 2131362545;
                                                    MaterialTextView materialTextView9 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362545, view);
                                                    if (materialTextView9 != null) {
                                                        missingId = 2131362582;
                                                        MaterialTextView materialTextView10 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362582, view);
                                                        if (materialTextView10 != null) {
                                                            missingId = 2131362583;
                                                            // Presence check only, like the one above.
                                                            if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362583, view)) != null) {
                                                                missingId = 2131362743;
                                                                MaterialTextView materialTextView11 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362743, view);
                                                                if (materialTextView11 != null) {
                                                                    missingId = 2131362744;
                                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362744, view);
                                                                    if (appCompatImageView != null) {
                                                                        missingId = 2131362745;
                                                                        MaterialTextView materialTextView12 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362745, view);
                                                                        if (materialTextView12 != null) {
                                                                            missingId = 2131362887;
                                                                            // A Space must exist here too, but only its presence
                                                                            // matters.
                                                                            if (((Space) ViewBinderUtil.findChildViewById(2131362887, view)) != null) {
                                                                                missingId = 2131363050;
                                                                                MaterialTextView materialTextView13 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363050, view);
                                                                                if (materialTextView13 != null) {
                                                                                    missingId = 2131363101;
                                                                                    MaterialTextView materialTextView14 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363101, view);
                                                                                    if (materialTextView14 != null) {
                                                                                        missingId = 2131363102;
                                                                                        // Last check; this view is not kept either.
                                                                                        if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131363102, view)) != null) {
                                                                                            // Reached only when all 19 lookups succeed; the
                                                                                            // binding holds the card root plus 15 children, and
                                                                                            // the arguments must follow the order its
                                                                                            // constructor declares.
                                                                                            return new SensorInfoCardBinding(cardView, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9, materialTextView10, materialTextView11, appCompatImageView, materialTextView12, materialTextView13, materialTextView14);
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
                // Reached only when a lookup returned null; missingId then holds that lookup's id,
                // and getResourceName gives its name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // Inflates the beacon discovery layout into the item and binds its child views.
                BeaconDiscoveryItem beaconDiscoveryItem = (BeaconDiscoveryItem) obj;
                int beaconStable = BeaconDiscoveryItem.stable;
                // Same inflate-then-add order as code 0, so the root takes layout params from the
                // item before being attached.
                View view2 = LayoutInflater.from((Context) obj2).inflate(2131558622, (ViewGroup) beaconDiscoveryItem, false);
                beaconDiscoveryItem.addView(view2);

                // Unlike code 0, the root is not cast yet; missingId starts at the card child's id
                // and follows the same reassign-before-lookup pattern.
                int missingId = 2131361940;
                MaterialCardView materialCardView = (MaterialCardView) ViewBinderUtil.findChildViewById(2131361940, view2);
                if (materialCardView != null) {
                    missingId = 2131362153;
                    MaterialTextView materialTextView16 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362153, view2);
                    if (materialTextView16 != null) {
                        missingId = 2131362156;
                        MaterialTextView materialTextView17 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362156, view2);
                        if (materialTextView17 != null) {
                            missingId = 2131362157;
                            MaterialTextView materialTextView18 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362157, view2);
                            if (materialTextView18 != null) {
                                missingId = 2131362158;
                                // Fetched as a plain View, so a view of any class with this id
                                // satisfies the check.
                                View pixel = ViewBinderUtil.findChildViewById(2131362158, view2);
                                if (pixel != null) {
                                    missingId = 2131362438;
                                    MaterialTextView materialTextView19 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362438, view2);
                                    if (materialTextView19 != null) {
                                        missingId = 2131362473;
                                        MaterialTextView materialTextView20 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362473, view2);
                                        if (materialTextView20 != null) {
                                            missingId = 2131362474;
                                            // Presence check only; this view is not passed to the
                                            // binding.
                                            if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362474, view2)) != null) {
                                                missingId = 2131362544;
                                                MaterialTextView materialTextView21 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362544, view2);
                                                if (materialTextView21 != null) {
                                                    missingId = 2131362545;
                                                    // Presence check only, like the one above.
                                                    if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362545, view2)) != null) {
                                                        missingId = 2131362787;
                                                        MaterialTextView materialTextView22 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362787, view2);
                                                        if (materialTextView22 != null) {
                                                            missingId = 2131362788;
                                                            // Presence check only.
                                                            if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362788, view2)) != null) {
                                                                missingId = 2131362848;
                                                                MaterialTextView materialTextView23 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362848, view2);
                                                                if (materialTextView23 != null) {
                                                                    missingId = 2131362887;
                                                                    // Both Space lookups here are presence checks only.
                                                                    if (((Space) ViewBinderUtil.findChildViewById(2131362887, view2)) != null) {
                                                                        missingId = 2131362888;
                                                                        if (((Space) ViewBinderUtil.findChildViewById(2131362888, view2)) != null) {
                                                                            missingId = 2131363047;
                                                                            MaterialTextView materialTextView24 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363047, view2);
                                                                            if (materialTextView24 != null) {
                                                                                missingId = 2131363048;
                                                                                // Presence check only.
                                                                                if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131363048, view2)) != null) {
                                                                                    missingId = 2131363101;
                                                                                    MaterialTextView materialTextView25 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363101, view2);
                                                                                    if (materialTextView25 != null) {
                                                                                        missingId = 2131363102;
                                                                                        // Last check; this view is not kept.
                                                                                        if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131363102, view2)) != null) {
                                                                                            // Reached only when all 19 lookups succeed; the root
                                                                                            // is cast to LinearLayout only here, so a root of
                                                                                            // another type throws ClassCastException after every
                                                                                            // check passed. The binding keeps the root plus 12
                                                                                            // children.
                                                                                            return new BeaconDiscoveryItemBinding((LinearLayout) view2, materialCardView, materialTextView16, materialTextView17, materialTextView18, pixel, materialTextView19, materialTextView20, materialTextView21, materialTextView22, materialTextView23, materialTextView24, materialTextView25);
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
                // Reached only when a lookup returned null; the message names the first absent
                // child's resource.
                String resourceName2 = view2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            // Passes the model's user field, not the model itself, to the callback held in first.
            case 2: {
                int progressStable = TaskDetailsSensorProgressItem.stable;
                ((Function1) obj2).invoke(((SensorProgressDomainModel) obj).user);
                return UnitValue.INSTANCE;
            }
            // Any code other than 0, 1 and 2 lands here. The flag is set true, the action runs,
            // then the flag is set false, all in one synchronous call; if the action throws, the
            // reset is skipped and the flag stays true.
            default: {
                // Marks the state as busy while the action runs.
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.TRUE);
                ((Function0) obj2).invoke();
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
