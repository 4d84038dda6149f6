package app.feed.ui2;

import android.view.View;
import welleto.WelleToDomainModel;
import kotlin.jvm.functions.Function1;
import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.posts.postdetails.PostDetailsItem;
import net.cylerel.app.unscheduledformfeed.UnscheduledFormsItem;

// Click listener: kind 0 passes the clicked form on; otherwise sends a like and releases the item's pending handle.
public final class ClickHandler implements View.OnClickListener {

    public final Object item;
    public final Function1 onAction;

    public final int kind;

    public ClickHandler(int kind, Function1 onAction, Object item) {
        this.kind = kind;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object obj = item;
        Function1 function1 = onAction;
        switch (kind) {
            case 0:
                int formsViewType = UnscheduledFormsItem.viewType;
                // Kind 0 requires item to be an WelleToDomainModel; the cast throws
                // otherwise.
                function1.invoke((WelleToDomainModel) obj);
                break;
            default:
                int postViewType = PostDetailsItem.viewType;
                // The like goes out before the cast below, so a wrong item type still sends it and
                // then throws.
                function1.invoke(ReactionType.LIKE);
                PostDetailsItem postItem = (PostDetailsItem) obj;
                ca.g_2 pending = postItem.disposable;
                if (pending != null) {
                    pending.c();
                }
                // The field is cleared after the call, so a later click finds null and skips it.
                postItem.disposable = null;
                break;
        }
    }
}
