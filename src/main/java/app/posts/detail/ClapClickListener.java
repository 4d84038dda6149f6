/*
 * Click handler for the clap reaction. It passes ReactionType.CLAP to the supplied callback, then
 * disposes the item's open reaction popup if there is one, and clears the reference so a later
 * click does not dispose it twice.
 */
package app.posts.detail;

import android.view.View;

import app.popup.Disposable;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.posts.postdetails.PostDetailsItem;

public final class ClapClickListener implements View.OnClickListener {
    public final Function1 $onReactionSelected;
    public final PostDetailsItem this$0;

    public ClapClickListener(Function1 function1, PostDetailsItem postDetailsItem) {
        this.$onReactionSelected = function1;
        this.this$0 = postDetailsItem;
    }

    @Override
    public final void onClick(View view) {
        int i = PostDetailsItem.stability;
        // The reaction is reported before the popup is torn down.
        this.$onReactionSelected.invoke(ReactionType.CLAP);
        Disposable disposable = this.this$0.reactionPopup;
        if (disposable != null) {
            disposable.dispose();
        }
        this.this$0.reactionPopup = null;
    }
}
