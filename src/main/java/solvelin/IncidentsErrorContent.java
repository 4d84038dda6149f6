/*
 * Composable content that shows a bar labelled with the feed's message text. The bar's trailing
 * content is a remembered lambda built from the refresh and back callbacks, the feed view state
 * and the sheet-visibility state. The composer and the change flags arrive as the two arguments.
 * The bar's container colour comes from the content-colour composition local that is current at
 * the time of composition.
 */
package solvelin;

import material.BarItems;
import material.ContentColorValue;
import material.ContentColorLocals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;
import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IncidentsErrorContent implements db.Function2 {
    public final Function0<Unit> onRefresh;
    public final Function0<Unit> onBack;
    public final IncidentFeedViewState state;
    public final MutableState<Boolean> showSheet;

    public IncidentsErrorContent(Function0<Unit> onRefresh, Function0<Unit> onBack, IncidentFeedViewState state, MutableState<Boolean> showSheet) {
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.state = state;
        this.showSheet = showSheet;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skip when the composer reports nothing changed.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda messageText = IncidentFeedComposables.messageText;
            MutableState<Boolean> showSheet = this.showSheet;
            Function0<Unit> onRefresh = this.onRefresh;
            Function0<Unit> onBack = this.onBack;
            IncidentFeedViewState state = this.state;
            // The colour is read through composer.consume on every composition, so a change to
            // LocalContentColor above this point recolours the bar. The two integer flags at the
            // end are fixed and passed through as they are.
            BarItems.bar(messageText, null, null, ComposableLambdas.rememberComposableLambda(-702517411, new AddSensorViewModel(onRefresh, onBack, state, showSheet), composer), ((ContentColorValue) composer.consume(ContentColorLocals.LocalContentColor)).containerColor(), 0L, 0, composer, 1575942, 38);
        }
        return UnitValue.INSTANCE;
    }
}
