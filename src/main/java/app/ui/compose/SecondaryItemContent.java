package app.ui.compose;

import app.core.translation.TranslatedStringModel;
import kotlin.jvm.functions.Function0;

/**
 * Holds every argument of one TranslationTextBlock.translatableText call, from the
 * TranslatedStringModel through the text style, and repeats the call whenever invoked with a
 * Composer. The second invoke argument is not read.
 */
public final class SecondaryItemContent implements db.p_2 {
    public final TranslatedStringModel viewState;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final int index;
    public final String title;
    public final String subtitle;
    public final long color;
    public final J1.S_2 textStyle;

    /**
     * The trailing changed parameter is not stored, so the flags passed on always come from
     * M0.y_2.b(1).
     */
    public SecondaryItemContent(TranslatedStringModel viewState, boolean enabled, Function0 onClick, androidx.compose.ui.Modifier.Companion modifier, int index, String title, String subtitle, long color, J1.S_2 textStyle, int changed) {
        this.viewState = viewState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int updatedChanged = M0.y_2.b(1);
        long color = this.color;
        J1.S_2 textStyle = this.textStyle;
        // The order must match translatableText: view state, enabled, callback, modifier, index,
        // title, subtitle, colour, style, then composer and flags. Title and subtitle are both
        // String, so swapping them still compiles.
        TranslationTextBlock.translatableText(this.viewState, this.enabled, this.onClick, this.modifier, this.index, this.title, this.subtitle, color, textStyle, composer, updatedChanged);
        return Qa.x_2.a;
    }
}
