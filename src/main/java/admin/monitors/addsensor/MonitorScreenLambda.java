/*
 * Composable body of the add-sensor top bar: it draws an app bar titled addSensorTitle, with a
 * back button that calls onBack and an action slot built from onSubmit and the current UI state.
 */
package admin.monitors.addsensor;

import app.compose.internal.ComposableLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

import slots.ActionSlotLambda;

import widgets.AppBars;
import widgets.ContentColorLocals;
import widgets.ContentColorValue;
import kotlin.Unit;

public final class MonitorScreenLambda implements Function2 {
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onSubmit;
    public final AddSensorUiState $state;

    public MonitorScreenLambda(Function0<Unit> onBack, Function0<Unit> onSubmit, AddSensorUiState addSensorUiState) {
        this.$onBack = onBack;
        this.$onSubmit = onSubmit;
        this.$state = addSensorUiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips emitting when the low two flag bits equal 2 and the composer allows skipping.
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The navigation slot is ComposeSlotLambda selector 0, the icon button around onBack;
            // each slot lambda is remembered under its own key, so both keep their identity across
            // recompositions.
            AppBars.topAppBar(AddSensorComposableSingletons.addSensorTitle, null, ComposableLambdas.rememberComposableLambda(-293870179, new ComposeSlotLambda(this.$onBack, 0), composer), ComposableLambdas.rememberComposableLambda(-1992381178, new ActionSlotLambda(this.$onSubmit, this.$state, 1), composer), ((ContentColorValue) composer.consume(ContentColorLocals.LocalContentColor)).barColor(), 0L, 0, composer, 1576326, 34);
        }
        return UnitValue.INSTANCE;
    }
}
