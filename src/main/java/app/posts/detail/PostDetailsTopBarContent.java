/*
 * Composable lambda that shows the post's text through TranslationTextBlock.translatableText. It
 * passes the enabled flag and close callback, leaves the remaining optional arguments null or
 * zero, and skips when nothing changed.
 */
package app.posts.detail;

import androidx.compose.runtime.Composer;

import app.posts.details.PostDetails;
import app.ui.compose.TranslationTextBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PostDetailsTopBarContent implements Function2 {
    public final boolean $enabled;
    public final Function0<Unit> $onClose;
    public final PostDetails $state;

    public PostDetailsTopBarContent(PostDetails postDetails, boolean z, Function0<Unit> function0) {
        this.$state = postDetails;
        this.$enabled = z;
        this.$onClose = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the group when the changed-flags low bits are 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TranslationTextBlock.translatableText(this.$state.text, this.$enabled, this.$onClose, null, 0, null, null, 0L, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
