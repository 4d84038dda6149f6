/*
 * A second callback with two untyped slots whose meaning depends on kind. Kind 0 submits only when
 * the comment is not blank, kinds 1 and 6 pass a field of a model to a function, kinds 2 and 3
 * clear a flag and then call back, and kinds 4 and 5 inflate a view and return its binding. For
 * kind 2 the MutableState is in target, while for kind 3 it is in payload, so the two kinds are
 * not interchangeable.
 */
package app.zenrovel;

import addresses.Address;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.posts.details.PostDetails;
import core.lazy.UnitValue;
import bindings.ViewBinderUtil;
import com.google.android.material.textview.MaterialTextView;
import databinding.NoteWidgetItemBinding;
import databinding.WorkUpdateNotificationBinding;
import hex.StringUtils;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;
import net.cylerel.app.forms.widgets.NoteWidgetItem;
import net.cylerel.app.usernotifications.WorkUpdateNotificationItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewBinder implements db.Function0 {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ViewBinder(int i10, Object obj, Object obj2) {
        this.kind = i10;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Fixes kind at 2 and puts the function in payload and the state in target, which matches what
     * case 2 casts them to.
     */
    public ViewBinder(Function0 function0, MutableState mutableState) {
        this.kind = 2;
        this.payload = function0;
        this.target = mutableState;
    }

    @Override // db.Function0
    public final Object invoke() {
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (this.kind) {
            case 0:
                // The callback runs only when the comment is not blank; a comment made only of
                // spaces, such as "   ", does nothing.
                if (!StringUtils.isBlank(((CommentViewState) obj).comment)) {
                    ((Function0) obj2).invoke();
                }
                return UnitValue.INSTANCE;
            case 1: {
                // The address id is a boxed Long and is passed to the function as it is, including
                // null.
                Long addressId = ((Address) obj2).addressId;
                ((Function1) obj).invoke(addressId);
                return UnitValue.INSTANCE;
            }
            // The flag is cleared before the callback runs, the same order used by kind 3.
            case 2: {
                ((MutableState) obj).setValue(Boolean.FALSE);
                ((Function0) obj2).invoke();
                return UnitValue.INSTANCE;
            }
            case 3: {
                ((MutableState) obj2).setValue(Boolean.FALSE);
                ((Function1) obj).invoke(null);
                return UnitValue.INSTANCE;
            }
            case 4: {
                LayoutInflater fromContext = LayoutInflater.from((Context) obj);
                NoteWidgetItem noteWidgetItem = (NoteWidgetItem) obj2;
                View inflate = fromContext.inflate(2131558645, noteWidgetItem, false);
                noteWidgetItem.addView(inflate);
                // Tracks the ID being checked so the exception names the first missing child; both
                // text views must exist to build the binding.
                int missingId = 2131362616;
                MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362616, inflate);
                if (materialTextView != null) {
                    missingId = 2131363020;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, inflate);
                    if (materialTextView2 != null) {
                        return new NoteWidgetItemBinding((ConstraintLayout) inflate, materialTextView, materialTextView2);
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
            }
            case 5:
                // Leaves inflation and attaching to the binding's own inflate method, with the
                // item view as the parent.
                return WorkUpdateNotificationBinding.inflate(LayoutInflater.from((Context) obj), (WorkUpdateNotificationItem) obj2);
            default: {
                // Passes the post's creator summary to the function, which is also the path for
                // any kind above 5.
                UserSummaryDomainModel createdBy = ((PostDetails) obj2).createdBy;
                ((Function1) obj).invoke(createdBy);
                return UnitValue.INSTANCE;
            }
        }
    }
}
