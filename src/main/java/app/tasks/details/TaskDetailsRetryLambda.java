package app.tasks.details;

import material.IconButtons;

import search.ClickAction;

import core.lazy.UnitValue;

import db.Function2;

import kotlin.jvm.functions.Function0;

public final class TaskDetailsRetryLambda implements Function2 {
    public final Function0<UnitValue> onRetry;

    public TaskDetailsRetryLambda(Function0<UnitValue> onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // When the low two bits of the flags equal 2 and composer.h() is true, only composer.D()
        // runs and no button is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
            composer.D();
        } else {
            composer.L(-50696668);
            Function0<UnitValue> onRetry = this.onRetry;
            boolean changed = composer.K(onRetry);
            Object remembered = composer.w();
            // A new ClickAction is built and stored only when composer.K(onRetry) is true or w()
            // returned the i_2.a_2.a marker. Otherwise the stored value is reused.
            if (changed || remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = new ClickAction(2, onRetry);
                composer.p(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.F();
            IconButtons.iconButton(
                    onClick, null, false, ContentDataSourceContract.iconContent,
                    composer, 24576, 14);
        }
        return UnitValue.INSTANCE;
    }
}
