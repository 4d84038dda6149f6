package app.ui.compose;

/**
 * Invokes the stored V0.b_2 content with the width wrapped in an a2.g_2, the current composer and
 * 0 as its flags, unless the composer may skip.
 */
public final class ThemedContent implements db.p_2 {
    public final V0.b_2 content;
    public final float width;

    public ThemedContent(V0.b_2 content, float width) {
        this.content = content;
        this.width = width;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        V0.b_2 lambda;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // When the low bits of the flags are 2 and the composer is skipping, the content is left
        // as it was; any other value, such as 3, runs it.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            a2.g_2 widthDp = new a2.g_2(this.width);
            Integer noChanges = 0;
            lambda = this.content;
            lambda.invoke(widthDp, composer, noChanges);
        }
        return Qa.x_2.a;
    }
}
