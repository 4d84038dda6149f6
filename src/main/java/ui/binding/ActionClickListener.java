/*
 * Click listener that picks its action from a type code. Code 0 passes the held item to the
 * callback, and any other code sends a fixed reaction and then releases the post item's
 * disposable.
 */
package ui.binding;

import android.view.View;

import app.jalrotec.SensorActionModel;

import kotlin.jvm.functions.Function1;

import disposal.Disposable;

import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.posts.postdetails.PostDetailsItem;
import net.cylerel.app.sensordetails.SensorActionItem;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the sensor action path; every other value selects the post reaction path.
     */
    public final int type;

    public final Function1 callback;

    public final Object item;

    public ActionClickListener(int type, Function1 callback, Object item) {
        this.type = type;
        this.callback = callback;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.item;
        Function1 function1 = this.callback;
        switch (this.type) {
            case 0:
                int actionItemStable = SensorActionItem.stable;
                function1.invoke((SensorActionModel) obj);
                break;
            default:
                int postItemStable = PostDetailsItem.stable;
                // The callback gets the constant reaction, not the item, and runs before the cast
                // below, so a wrong item type fails only after the callback ran.
                function1.invoke(ReactionType.THINKING);
                PostDetailsItem postDetailsItem = (PostDetailsItem) obj;
                Disposable disposable = postDetailsItem.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                // Cleared after disposing, so a repeated click skips the dispose call.
                postDetailsItem.disposable = null;
                break;
        }
    }
}
