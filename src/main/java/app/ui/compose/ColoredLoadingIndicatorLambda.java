package app.ui.compose;

/**
 * Restart callback for ColoredLoadingIndicator. It keeps the modifier and, when invoked with a
 * Composer, calls the composable again with flags from M0.y_2.b(1); the changed constructor
 * argument is not kept.
 */
public final class ColoredLoadingIndicatorLambda implements db.p_2 {
    public final androidx.compose.ui.Modifier modifier;

    public ColoredLoadingIndicatorLambda(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int updatedChanged = M0.y_2.b(1);
        ColoredLoadingIndicator.ColoredLoadingIndicator(this.modifier, composer, updatedChanged);
        return Qa.x_2.a;
    }
}
