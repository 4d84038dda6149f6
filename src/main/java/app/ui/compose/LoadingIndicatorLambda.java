package app.ui.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart callback for LoadingIndicator. It keeps the modifier and, when invoked with a Composer,
 * calls LoadingIndicator again with flags from M0.y_2.b(1), ignoring the changed value given to
 * its constructor.
 */
public final class LoadingIndicatorLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public LoadingIndicatorLambda(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int updatedChanged = M0.y_2.b(1);
        LoadingIndicator.LoadingIndicator(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
