/*
 * Composable lambda that passes its stored header and content callbacks and its modifier companion
 * on to CreatePostScreen.PostActionBar.
 */
package app.posts.createpost;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composeutil.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

public final class CreatePostTopBarContent implements Function2 {

    public final Function0 header;
    public final Function0 content;
    public final Modifier.Companion modifierCompanion;

    public CreatePostTopBarContent(Function0 header, Function0 content, Modifier.Companion modifierCompanion, int i) {
        this.header = header;
        this.content = content;
        this.modifierCompanion = modifierCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int given to invoke is ignored; PostActionBar always receives the change flags built
        // from 1, so every call gets the same flags.
        CreatePostScreen.PostActionBar(header, content, modifierCompanion, composer, ComposeUtils.changedFlags(1));
        return UnitValue.INSTANCE;
    }
}
