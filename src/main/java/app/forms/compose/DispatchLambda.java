/*
 * Stores one of four composable calls with its arguments and replays it when invoked with a
 * Composer, choosing the call by kind. The first constructor always builds the EventsScreen case,
 * and the second takes kind from the caller. Fields first and second hold whatever that case needs
 * and are cast back to those types on each invocation.
 */
package app.forms.compose;

import app.device.ui.DeviceItemKt2;
import app.form.ComposeState;
import app.things.PeopleCounterDeviceThing;
import app.ui.events.EventsScreenKt;
import app.ui.events.EventsScreenModel;

import tasks.TaskDetailsScaffold;
import ni.TaskSearchFiltersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class DispatchLambda implements db.p_2 {
    // Selects which composable this lambda re-invokes.
    public final int kind;
    public final Object first;
    public final androidx.compose.ui.Modifier modifier;
    public final Object second;

    /**
     * Fixes kind to 1 and puts the model into second, which matches the casts in case 1.
     */
    public DispatchLambda(Function0 onClick, androidx.compose.ui.Modifier.Companion modifier, EventsScreenModel model, int changed) {
        this.kind = 1;
        this.first = onClick;
        this.modifier = modifier;
        this.second = model;
    }

    /**
     * Kind 0, kind 1 and every kind above 2 cast modifier to Modifier.Companion, so only kind 2
     * accepts a general Modifier. A mismatched argument fails with ClassCastException when invoke
     * runs, not here.
     */
    public DispatchLambda(Object target, Function callback, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed = M0.y_2.b(1);
                AttachmentsSelectRef.Content((ComposeState) this.first, (Function2) this.second, (androidx.compose.ui.Modifier.Companion) this.modifier, composer, changed);
                return Qa.x_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = M0.y_2.b(1);
                EventsScreenKt.EventsScreen((Function0) this.first, (androidx.compose.ui.Modifier.Companion) this.modifier, (EventsScreenModel) this.second, composer2, changed2);
                return Qa.x_2.a;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed3 = M0.y_2.b(1);
                TaskSearchFiltersKt.typeFilter((TaskDetailsScaffold) this.first, (Function1) this.second, (androidx.compose.ui.Modifier) this.modifier, composer3, changed3);
                return Qa.x_2.a;
            // Every kind other than 0, 1 and 2, negative values included, ends up here and renders
            // DeviceItem.
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed4 = M0.y_2.b(1);
                DeviceItemKt2.DeviceItem((PeopleCounterDeviceThing) this.first, (Function0) this.second, (androidx.compose.ui.Modifier.Companion) this.modifier, composer4, changed4);
                return Qa.x_2.a;
        }
    }
}
