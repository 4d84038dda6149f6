/*
 * Chooses which body to draw inside the home screen by reading the current HomeViewState from a
 * MutableState. With the foreground-service demo flag set it shows the monitoring screen, using
 * the theme from the view model's session store; otherwise it shows the feed screen with the back,
 * user-selection and query callbacks. Because the state is read inside invoke, a change to it
 * recomposes this lambda and can swap the two bodies.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.foregroundservice.MonitoringScreenKt;

import net.cylerel.app.core.Theme;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;

import app.posts.ui.FeedScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeContentSwitch implements db.p_2 {
    public final Function0<Unit> $onBack;
    public final Function1<String, Unit> $onQueryChanged;
    public final Function1<UserSummaryDomainModel, Unit> $onUserSelected;
    public final HomeViewModel $p_viewState;
    public final MutableState $uiState;

    public HomeContentSwitch(HomeViewModel homeViewModel, Function0 onBack, Function1 onUserSelected, Function1 onQueryChanged, MutableState uiState) {
        this.$p_viewState = homeViewModel;
        this.$onBack = onBack;
        this.$onUserSelected = onUserSelected;
        this.$onQueryChanged = onQueryChanged;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips only when the low two bits of the changed flags are 2 and the composer allows
        // skipping, e.g. flags 6 give 6 & 3 = 2; any other value recomposes.
        if ((((Number) o1).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (((HomeViewState) this.$uiState.getValue()).showForegroundServiceDemo) {
                // Each branch has its own replace-group key, so switching between the demo and the
                // feed replaces the group instead of reusing the other branch's slots.
                composer.startReplaceGroup(433156520);
                // The theme is fetched from the session store on every recomposition of this
                // branch, not remembered.
                Theme theme = this.$p_viewState.sessionStore.getTheme();
                MonitoringScreenKt.MonitoringScreen(theme, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(433296082);
                FeedScreen.FeedScreen(this.$onBack, this.$onUserSelected, this.$onQueryChanged, null, null, null, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Qa.x_2.a;
    }
}
