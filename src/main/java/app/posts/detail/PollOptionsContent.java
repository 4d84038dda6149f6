/*
 * Composable lambda that renders the poll options only when the post has a poll. It builds a
 * ConfirmDismissCallback from the post and onOptionSelected, wraps it with c_2.c under a fixed key
 * and passes it to ContentContainer.render.
 */
package app.posts.detail;

import V0.c_2;

import androidx.compose.runtime.Composer;

import app.posts.details.PostDetails;
import app.theme.ContentContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PollOptionsContent implements Function2 {
    public final Function1<Integer, Unit> $onOptionSelected;
    public final PostDetails $state;

    public PollOptionsContent(PostDetails postDetails, Function1<? super Integer, Unit> function1) {
        this.$state = postDetails;
        this.$onOptionSelected = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole group when no input changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PostDetails postDetails = this.$state;
            // When hasPoll is false, nothing is emitted for this slot.
            if (postDetails.hasPoll) {
                ContentContainer.render(c_2.c(1927935257, new ConfirmDismissCallback(postDetails, this.$onOptionSelected), composer), composer, 48);
            }
        }
        return Unit.INSTANCE;
    }
}
