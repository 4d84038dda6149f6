/*
 * Captures an incident feed model, theme, item-click and retry callbacks, modifier and enabled
 * flag, and passes them to the incident feed item composable each time it is invoked with a
 * composer. The stored changedFlags goes through as the last argument. The flag word before it is
 * recomputed from the constant 1, and the constructor int before changedFlags is discarded.
 */
package solvelin;

import androidx.compose.runtime.Composer;

import net.cylerel.app.core.Theme;
import app.incident.feed.IncidentFeedDomainModel;
import composeutil.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;

public final class IncidentsListContent implements db.Function2 {
    public final IncidentFeedDomainModel state;
    public final Theme theme;
    public final Function1 onItemClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function1 onRetry;
    public final int changedFlags;

    public IncidentsListContent(IncidentFeedDomainModel state, Theme theme, Function1 onItemClick, androidx.compose.ui.Modifier modifier, boolean enabled, Function1 onRetry, int unused, int changedFlags) {
        this.state = state;
        this.theme = theme;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = ComposeUtils.updateFlags(1);
        IncidentFeedDomainModel state = this.state;
        Function1 onRetry = this.onRetry;
        int changedFlags = this.changedFlags;
        // The model, theme and callbacks go through exactly as captured, so every recomposition of
        // this content sees the values fixed at construction.
        IncidentFeedItemKt.IncidentFeedItem(state, this.theme, this.onItemClick, modifier, enabled, onRetry, composer, changed, changedFlags);
        return UnitValue.INSTANCE;
    }
}
