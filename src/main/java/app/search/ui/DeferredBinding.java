/*
 * Wraps one deferred action behind a no-argument invoke, and kind picks the action when the object
 * is built. Kinds 0 to 2 read one value from the captured item and hand it to a captured Function1
 * callback. Every other kind inflates a layout into a UserDeviceStateItem and returns the
 * resulting UserDeviceStateItemBinding. invoke reads first as the callback or Context and second
 * as the item, so the ConnectionState constructor stores its arguments crosswise to match that
 * layout.
 */
package app.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import net.cylerel.app.userprofile.UserDeviceStateItem;

import app.group.GroupSummary;
import app.login.NamedItem;
import ni.ConnectionState;
import core.lazy.UnitValue;
import databinding.UserDeviceStateItemBinding;
import db.Function0;
import kotlin.jvm.functions.Function1;
import viewbinder.ViewBinderUtil;

public final class DeferredBinding implements Function0 {
    // Selects which captured action invoke() runs.
    public final int kind;
    /**
     * Cast inside invoke according to kind: to a Function1 for kinds 0 to 2, and to a Context for
     * the inflating kind.
     */
    public final Object first;
    /**
     * The item the action reads from: a GroupSummary, NamedItem, ConnectionState or
     * UserDeviceStateItem, depending on kind. A mismatched type fails with ClassCastException only
     * when invoke runs, not at construction.
     */
    public final Object second;

    public DeferredBinding(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 2. The callback goes into first and the state into second, which is the order
     * invoke reads them in.
     */
    public DeferredBinding(ConnectionState state, Function1 callback) {
        this.kind = 2;
        this.second = state;
        this.first = callback;
    }

    @Override // db.Function0
    public final Object invoke() {
        int i = this.kind;
        Object itemData = this.second;
        Object handlerObj = this.first;
        // Every branch returns UnitValue.INSTANCE except the default, which returns a new binding
        // or throws.
        switch (i) {
            case 0:
                Long groupId = ((GroupSummary) itemData).groupId;
                Function1 handler2 = (Function1) handlerObj;
                handler2.invoke(groupId);
                return UnitValue.INSTANCE;
            case 1:
                String name = ((NamedItem) itemData).name;
                Function1 handler3 = (Function1) handlerObj;
                handler3.invoke(name);
                return UnitValue.INSTANCE;
            case 2:
                ConnectionState connectionState = (ConnectionState) itemData;
                // Only the Disconnected subclass counts. Any other state, including null, fails
                // the instanceof test and takes the else branch.
                boolean isDisConnectionState = connectionState instanceof ConnectionState.Disconnected;
                Function1 handler4 = (Function1) handlerObj;
                // Toggles between no state and the disconnected state.
                if (isDisConnectionState) {
                    // Null is passed here, so the callback has to accept a null argument.
                    handler4.invoke(null);
                } else {
                    handler4.invoke(ConnectionState.Disconnected.INSTANCE);
                }
                return UnitValue.INSTANCE;
            // Reached for kind 3 and for any value outside 0 to 2, negatives included.
            default:
                int defaultValue = UserDeviceStateItem.DEFAULT_VALUE;
                // The Context comes from first, and the parent view comes from second.
                LayoutInflater from = LayoutInflater.from((Context) handlerObj);
                UserDeviceStateItem userDeviceStateItem = (UserDeviceStateItem) itemData;
                // The item is passed as parent so that layout params are generated from it.
                // attachToRoot is false, so the next line adds the view explicitly.
                View inflate = from.inflate(2131558746, (ViewGroup) userDeviceStateItem, false);
                userDeviceStateItem.addView(inflate);
                // Each lookup sets missingId to its ID just before searching. When a lookup
                // returns null, the exception below names exactly that view. Example: if the first
                // three lookups succeed and the fourth returns null, missingId still holds the
                // fourth ID.
                int missingId = 2131361904;
                MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtil.findChildView(2131361904, inflate);
                if (materialTextView != null) {
                    missingId = 2131361924;
                    View childView = ViewBinderUtil.findChildView(2131361924, inflate);
                    if (childView != null) {
                        missingId = 2131361948;
                        // This view is only checked for presence and is not passed to the binding.
                        // Six of the sixteen lookups work this way.
                        if (((MaterialTextView) ViewBinderUtil.findChildView(2131361948, inflate)) != null) {
                            missingId = 2131361949;
                            if (((AppCompatImageView) ViewBinderUtil.findChildView(2131361949, inflate)) != null) {
                                missingId = 2131361950;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinderUtil.findChildView(2131361950, inflate);
                                if (constraintLayout != null) {
                                    missingId = 2131361951;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildView(2131361951, inflate);
                                    if (materialTextView2 != null) {
                                        missingId = 2131362145;
                                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBinderUtil.findChildView(2131362145, inflate);
                                        if (materialTextView3 != null) {
                                            missingId = 2131362328;
                                            if (((MaterialTextView) ViewBinderUtil.findChildView(2131362328, inflate)) != null) {
                                                missingId = 2131362329;
                                                if (((AppCompatImageView) ViewBinderUtil.findChildView(2131362329, inflate)) != null) {
                                                    missingId = 2131362330;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBinderUtil.findChildView(2131362330, inflate);
                                                    if (constraintLayout2 != null) {
                                                        missingId = 2131362331;
                                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBinderUtil.findChildView(2131362331, inflate);
                                                        if (materialTextView4 != null) {
                                                            missingId = 2131362440;
                                                            MaterialTextView materialTextView5 = (MaterialTextView) ViewBinderUtil.findChildView(2131362440, inflate);
                                                            if (materialTextView5 != null) {
                                                                missingId = 2131362601;
                                                                if (((MaterialTextView) ViewBinderUtil.findChildView(2131362601, inflate)) != null) {
                                                                    missingId = 2131362602;
                                                                    if (((AppCompatImageView) ViewBinderUtil.findChildView(2131362602, inflate)) != null) {
                                                                        missingId = 2131362603;
                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBinderUtil.findChildView(2131362603, inflate);
                                                                        if (constraintLayout3 != null) {
                                                                            missingId = 2131362604;
                                                                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBinderUtil.findChildView(2131362604, inflate);
                                                                            if (materialTextView6 != null) {
                                                                                // The root is cast to ConstraintLayout only after
                                                                                // every lookup passes. A root of another type
                                                                                // therefore fails with ClassCastException instead of
                                                                                // the missing-view error. Ten found children go into
                                                                                // the binding.
                                                                                return new UserDeviceStateItemBinding((ConstraintLayout) inflate, materialTextView, childView, constraintLayout, materialTextView2, materialTextView3, constraintLayout2, materialTextView4, materialTextView5, constraintLayout3, materialTextView6);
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
                // Reached only when a lookup returned null. The inflated view was already added to
                // the item, and throwing here does not remove it.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
