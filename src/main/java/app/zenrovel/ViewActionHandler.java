/*
 * A callback that keeps two untyped values whose meaning depends on kind. Kinds 0, 1, 2 and 4 run
 * UI actions: popping the back stack and setting loading, hiding a flag and then calling back, or
 * passing a user on. Kind 3 and the default inflate a child layout into a custom view and return a
 * binding for it. Each branch casts param and secondParam to the types it expects, so a mismatch
 * throws ClassCastException.
 */
package app.zenrovel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import core.lazy.UnitValue;
import bindings.ViewBinderUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import databinding.MediaWidgetItemBinding;
import databinding.MessageItemViewBinding;
import navigation.Navigator;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;
import net.cylerel.app.core.ui.nopoxy.components.MessageItemView;
import net.cylerel.app.forms.widgets.MediaWidgetItem;
import app.tabroot.AllIncidentReportsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements db.Function0 {

    public final int kind;
    public final Object param;
    public final Object secondParam;

    public ViewActionHandler(int i10, Object obj, Object obj2) {
        this.kind = i10;
        this.param = obj;
        this.secondParam = obj2;
    }

    @Override // db.Function0
    public final Object invoke() {
        // Both values are read once before the switch; each branch then gives them its own
        // meaning.
        Object obj2 = this.secondParam;
        Object obj = this.param;
        switch (this.kind) {
            // Pops the back stack first and then sets loading; setLoading is called on the class,
            // and the instance is only dereferenced by getClass, which throws if it is null.
            case 0: {
                ((Navigator) obj).popBackStack();
                AllIncidentReportsViewModel allIncidentReportsViewModel = (AllIncidentReportsViewModel) obj2;
                allIncidentReportsViewModel.getClass();
                AllIncidentReportsViewModel.setLoading(true);
                return UnitValue.INSTANCE;
            }
            // The state is set to false before the callback runs, so the callback already sees the
            // flag cleared; kind 1 passes null to a one-argument function, while kind 2 calls a
            // no-argument one.
            case 1: {
                ((MutableState) obj2).setValue(Boolean.FALSE);
                ((Function1) obj).invoke(null);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ((MutableState) obj2).setValue(Boolean.FALSE);
                ((Function0) obj).invoke();
                return UnitValue.INSTANCE;
            }
            case 3: {
                LayoutInflater fromContext = LayoutInflater.from((Context) obj);
                MediaWidgetItem mediaWidgetItem = (MediaWidgetItem) obj2;
                // Inflating with attachToRoot false and then calling addView attaches the view
                // exactly once; passing the parent still lets the root layout parameters be
                // resolved.
                View inflate = fromContext.inflate(2131558644, mediaWidgetItem, false);
                mediaWidgetItem.addView(inflate);
                // missingId always holds the ID currently being checked, so the exception names
                // the first child not found; if the button is present but the compose view is not,
                // the message uses the second ID.
                int missingId = 2131361911;
                MaterialButton materialButton = (MaterialButton) ViewBinderUtil.findChildViewById(2131361911, inflate);
                if (materialButton != null) {
                    missingId = 2131362512;
                    ComposeView composeView = (ComposeView) ViewBinderUtil.findChildViewById(2131362512, inflate);
                    if (composeView != null) {
                        missingId = 2131363020;
                        MaterialTextView primaryText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, inflate);
                        if (primaryText != null) {
                            missingId = 2131363030;
                            MaterialTextView secondaryText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363030, inflate);
                            if (secondaryText != null) {
                                // Built only once all four children are found; the inflated root
                                // must be a ConstraintLayout, or this cast throws.
                                return new MediaWidgetItemBinding((ConstraintLayout) inflate, materialButton, composeView, primaryText, secondaryText);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
            }
            // Forwards the user summary to the function unchanged; a null summary is passed
            // through as null.
            case 4: {
                ((Function1) obj).invoke((UserSummaryDomainModel) obj2);
                return UnitValue.INSTANCE;
            }
            default: {
                LayoutInflater fromContext = LayoutInflater.from((Context) obj);
                MessageItemView messageItemView = (MessageItemView) obj2;
                // Same attach pattern as kind 3, but with a single required text child, and the
                // root must be a LinearLayout.
                View inflate = fromContext.inflate(2131558704, messageItemView, false);
                messageItemView.addView(inflate);
                MaterialTextView messageText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362541, inflate);
                if (messageText == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(2131362541));
                }
                return new MessageItemViewBinding((LinearLayout) inflate, messageText);
            }
        }
    }
}
