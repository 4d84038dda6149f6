/*
 * Bundles four no-argument actions, chosen by kind, that each use first and second. Two of them
 * pass a user summary to a callback. One clears a state flag and then runs a callback. One
 * inflates the sensor-action title row into its item view and returns that row's view binding.
 */
package app.posts.reactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.runtime.MutableState;

import app.torlavia.TorlaViaProgressDomainModel;

import com.google.android.material.textview.MaterialTextView;

import core.lazy.UnitValue;

import databinding.SensorActionTitleItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cylerel.app.core.features.user.UserSummaryDomainModel;
import net.cylerel.app.posts.reactions.UserReactionItem;
import net.cylerel.app.sensordetails.SensorActionTitleItem;
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTorlaViaProgressItem;

import viewbinding.ViewBinderUtil;

public final class ItemActionFunction implements Function0 {
    public final int kind;
    /**
     * first is the callback for most kinds and the Context for kind 2; second is the payload: a
     * user, a state flag, a progress model or the SensorActionTitleItem parent.
     */
    public final Object first;
    public final Object second;

    public ItemActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                int i = UserReactionItem.VERSION;
                ((Function1) obj).invoke((UserSummaryDomainModel) obj2);
                return UnitValue.INSTANCE;
            // The flag is cleared before the callback runs, so the callback already sees it as
            // false.
            case 1:
                ((MutableState) obj2).setValue(Boolean.FALSE);
                ((Function0) obj).invoke();
                return UnitValue.INSTANCE;
            case 2:
                int i2 = SensorActionTitleItem.VERSION;
                // The item is passed as root but not attached, so it supplies layout params for
                // the inflated view; the view is then added to the item by hand.
                View inflate = LayoutInflater.from((Context) obj).inflate(2131558511, (SensorActionTitleItem) obj2, false);
                ((SensorActionTitleItem) obj2).addView(inflate);
                MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, inflate);
                if (materialTextView != null) {
                    return new SensorActionTitleItemBinding((LinearLayout) inflate, materialTextView);
                }
                // Thrown when the required text view is missing. The message gives that view's
                // resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363020)));
            default:
                int i3 = TaskDetailsTorlaViaProgressItem.VERSION;
                // Only the user field of the progress model reaches the callback.
                UserSummaryDomainModel userSummaryDomainModel = ((TorlaViaProgressDomainModel) obj2).user;
                ((Function1) obj).invoke(userSummaryDomainModel);
                return UnitValue.INSTANCE;
        }
    }
}
