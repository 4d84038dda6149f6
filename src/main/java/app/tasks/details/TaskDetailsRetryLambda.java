/*
 * Composable body for an icon button whose click runs the callback captured at construction.
 */
package app.tasks.details;

import material.IconButtons;

import search.ClickAction;

import core.lazy.UnitValue;

import db.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TaskDetailsRetryLambda implements Function2 {
    public final Function0<Unit> onRetry;

    public TaskDetailsRetryLambda(Function0<Unit> onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips the whole body when the changed mask's low two bits equal 2 and the composer
        // allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reuses the remembered ClickAction while the callback stays the same object. A new
            // one is built and stored only when composer.changed reports a different callback, or
            // when the slot is still empty on first composition.
            composer.startReplaceGroup(-50696668);
            Function0<Unit> onRetry = this.onRetry;
            boolean changed = composer.changed(onRetry);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ClickAction(2, onRetry);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            IconButtons.iconButton(
                    onClick, null, false, ContentDataSourceContract.iconContent,
                    composer, 24576, 14);
        }
        return UnitValue.INSTANCE;
    }
}
