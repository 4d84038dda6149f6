/*
 * Click handler that reports a happy reaction for one post. It sends the post's uuid with
 * ReactionType.HAPPY to the two-argument callback, then closes any popup the card has open and
 * drops the card's reference to it.
 */
package app.posts.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.posts.posts.PostCardItemView;

import popup.ReactionPopup;

import postmodel.PostItem;

public final class HappyReactionListener implements View.OnClickListener {
    public final PostCardItemView cardView;
    public final PostItem item;
    public final Function2 callback;

    public HappyReactionListener(Function2 callback, PostItem item, PostCardItemView cardView) {
        this.callback = callback;
        this.item = item;
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        String uuid = item.uuid;
        ReactionType type = ReactionType.HAPPY;
        // The callback runs first; an exception from it skips the dismissal and leaves the card's
        // popup field unchanged.
        this.callback.invoke(uuid, type);
        PostCardItemView cardView = this.cardView;
        ReactionPopup popup = cardView.reactionPopup;
        if (popup != null) {
            popup.dismiss();
        }
        // Set to null unconditionally, so the card ends up with no popup reference whether or not
        // one existed.
        cardView.reactionPopup = null;
    }
}
