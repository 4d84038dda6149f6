/*
 * Composable lambda that builds a PostDetailsTopBarContent from the post, the enabled flag and the
 * close callback. It wraps that with c_2.c under a fixed key and hands it to
 * ContentContainer.render.
 */
package app.posts.detail;

import V0.c_2;

import androidx.compose.runtime.Composer;

import app.posts.details.PostDetails;
import app.theme.ContentContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PostDetailsBodyContent implements Function2 {
    public final boolean $enabled;
    public final Function0<Unit> $onClose;
    public final PostDetails $state;

    public PostDetailsBodyContent(PostDetails postDetails, boolean z, Function0<Unit> function0) {
        this.$state = postDetails;
        this.$enabled = z;
        this.$onClose = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A changed-flags value whose low two bits are 2 means no input changed. If the composer
        // also allows skipping, the group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContentContainer.render(c_2.c(655949127, new PostDetailsTopBarContent(this.$state, this.$enabled, this.$onClose), composer), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
