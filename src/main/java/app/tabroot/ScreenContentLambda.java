/*
 * Composes the screen's scaffold. It builds a top-area lambda that draws the selected tab's
 * content and a body lambda that draws the main screen, and gives both the same expanded and
 * selected state objects, so a change made through one is seen by the other. The scaffold also
 * gets the current content color from the composition local. The captured context, app state
 * controller, navigator and deep-link controller flow only into the body.
 */
package app.tabroot;

import android.content.Context;

import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdas;
import material.IncidentScaffold;
import navigation.Navigator;
import net.cylerel.app.GlobalDeepLinkController;
import net.cylerel.app.core.features.appstate.AppStateController;
import tabs.TabHolder;

public final class ScreenContentLambda implements db.Function2 {
    public final boolean visible;
    public final TabHolder holder;
    public final CreatePostViewModel config;
    public final androidx.compose.runtime.MutableState<Boolean> expandedState;
    public final androidx.compose.runtime.MutableState<Boolean> selectedState;
    public final BannerViewState viewModelHolder;
    public final Context context;
    public final AppStateController appStateController;
    public final Navigator navigator;
    public final GlobalDeepLinkController callbacks;

    public ScreenContentLambda(final boolean visible, final TabHolder holder, final CreatePostViewModel config, final androidx.compose.runtime.MutableState expandedState, final androidx.compose.runtime.MutableState selectedState, final BannerViewState viewModelHolder, final Context context, final AppStateController appStateController, final Navigator navigator, final GlobalDeepLinkController callbacks) {
        final ComposableLambda defaultContent = IncidentSearchSourceContract.defaultContent;
        this.visible = visible;
        this.holder = holder;
        this.config = config;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.viewModelHolder = viewModelHolder;
        this.context = context;
        this.appStateController = appStateController;
        this.navigator = navigator;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        // Skips the whole scaffold when the caller reports unchanged inputs and the composer
        // allows skipping; nothing below runs in that case.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final androidx.compose.foundation.layout.B_2 layout = new androidx.compose.foundation.layout.B_2(0);
            final androidx.compose.runtime.MutableState<Boolean> expandedState = this.expandedState;
            final androidx.compose.runtime.MutableState<Boolean> selectedState = this.selectedState;
            // The top area is a ConditionalContentLambda wrapped by rememberLambda under its own
            // integer key. It shows content only when visible is true and selectedState holds
            // true.
            final ComposableLambda topContent = ComposableLambdas.rememberLambda(1199660544, new ConditionalContentLambda(this.visible, this.holder, this.config, expandedState, selectedState), composer);
            // Reading LocalContentColor ties this scope to that composition local, so a new
            // content color recomposes the scaffold; the value is passed to the scaffold as its
            // color argument.
            final long color = ((material.ContentColorValue)composer.consume(material.ContentColorLocals.LocalContentColor)).colorValue();
            final ComposableLambda defaultContent = IncidentSearchSourceContract.defaultContent;
            final boolean visible = this.visible;
            final TabHolder holder = this.holder;
            final CreatePostViewModel config = this.config;
            final androidx.compose.runtime.MutableState<Boolean> expandedState2 = this.expandedState;
            final androidx.compose.runtime.MutableState<Boolean> selectedState2 = this.selectedState;
            final ComposableLambda bodyContent = ComposableLambdas.rememberLambda(-1751722744, new MainScreenContent(visible, holder, config, expandedState2, selectedState2, this.viewModelHolder, this.context, this.appStateController, this.navigator, this.callbacks), composer);
            // Most arguments are null, 0 or false; the supplied values are the layout, the top
            // lambda, the color and the body lambda.
            IncidentScaffold.scaffold(layout, null, null, null, topContent, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, color, 0L, bodyContent, composer, 24576, 100663296, 196590);
        }
        return core.lazy.UnitValue.INSTANCE;
    }
}
