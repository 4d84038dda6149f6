package app.ui.compose;

/**
 * Stores the arguments of one AsyncImageView.asyncImage call and repeats it when invoked with a
 * Composer. Values go in constructor order, except that maxLines feeds the flags and minLines
 * comes last, after the composer.
 */
public final class TextFieldWrapper implements db.p_2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Nullable Integer, passed through as it is.
     */
    public final Integer iconRes;
    public final long color;
    public final A0.a_2 textStyle;
    public final boolean enabled;
    public final boolean singleLine;
    public final float alpha;
    public final int maxLines;
    public final int minLines;

    public TextFieldWrapper(String text, androidx.compose.ui.Modifier modifier, Integer iconRes, long color, A0.a_2 textStyle, boolean enabled, boolean singleLine, float alpha, int maxLines, int minLines) {
        this.text = text;
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.color = color;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.alpha = alpha;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // maxLines has its lowest bit forced before M0.y_2.b, so 4 becomes 5, and the result is
        // the changed argument to asyncImage.
        int updatedChanged = M0.y_2.b(this.maxLines | 1);
        float alpha = this.alpha;
        int minLines = this.minLines;
        AsyncImageView.asyncImage(this.text, this.modifier, this.iconRes, this.color, this.textStyle, this.enabled, this.singleLine, alpha, composer, updatedChanged, minLines);
        return Qa.x_2.a;
    }
}
