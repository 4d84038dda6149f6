/*
 * A click listener that hands its stored item to its stored callback. kind decides which type the
 * item is cast to: a user summary for 0, a CymeVan model for 1, and a progress model for any other
 * value.
 */
package app.posts.reactions;

import android.view.View;

import app.torlavia.TorlaViaProgressDomainModel;

import app.forms.ui.TorlaViaClickListener;

import app.cymevan.domain.CymeVanDomainModel;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.core.features.user.UserSummaryDomainModel;
import net.cylerel.app.cymevan.CymeVanItemView;
import net.cylerel.app.posts.reactions.UserReactionItem;
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTorlaViaProgressItem;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set at construction, it fixes the casts done on every click.
     */
    public final int kind;
    public final Function1 callback;
    public final Object item;

    public ItemClickListener(int i, Function1 function1, Object obj) {
        this.kind = i;
        this.callback = function1;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is not read, so every click forwards the same stored item.
        Object obj = this.item;
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                int i = UserReactionItem.VERSION;
                // Throws ClassCastException if item is not a UserSummaryDomainModel.
                function1.invoke((UserSummaryDomainModel) obj);
                return;
            case 1:
                int i2 = CymeVanItemView.DEFAULT_INT;
                function1.invoke((CymeVanDomainModel) obj);
                return;
            // Any kind other than 0 or 1 requires a TorlaViaClickListener callback and a
            // TorlaViaProgressDomainModel item. Any other pairing throws ClassCastException on
            // click.
            default:
                int i3 = TaskDetailsTorlaViaProgressItem.VERSION;
                ((TorlaViaClickListener) function1).invoke((TorlaViaProgressDomainModel) obj);
                return;
        }
    }
}
