/*
 * Composes the search screen header. It derives a sort label from the current sort order and the
 * Android Context, and takes the total from the UI state. It builds three callbacks remembered in
 * the composition and passes them, with a composable content lambda, to
 * TelveLiaScreenKt.ResultCountHeader. The results and loading MutableStates and the
 * DisposableHandle are shared between the remembered callbacks and the content lambda.
 */
package app.telvelia.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

import detail.CreateTagScreenUpdater;

import handles.DisposableHandle;

import screens.CreatePostViewModel;

import search.SearchLabels;
import kotlin.Unit;

public final class TelveLiaScreenContent implements Function2 {
    public final TelveLiaState state;
    public final TelveLiaUiState uiState;
    public final String query;
    public final Function1<String, Unit> onQueryChange;
    public final DisposableHandle theme;
    public final Function0<Unit> onSearch;
    public final MutableState<SearchResults> results;
    public final MutableState<Boolean> loadingState;
    public final Function0<Unit> onClose;

    public TelveLiaScreenContent(TelveLiaState state, TelveLiaUiState uiState, String query,
            Function1<? super String, Unit> onQueryChange, DisposableHandle theme, Function0<Unit> onSearch,
            MutableState<SearchResults> results, MutableState<Boolean> loadingState, Function0<Unit> onClose) {
        this.state = state;
        this.uiState = uiState;
        this.query = query;
        this.onQueryChange = (Function1<String, Unit>) onQueryChange;
        this.theme = theme;
        this.onSearch = onSearch;
        this.results = results;
        this.loadingState = loadingState;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The whole header is skipped when the low two bits of the flags equal 2 and the composer
        // allows skipping; for example, flags 2 can skip, while flags 3 always recompose.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Context is read through composer.consume each time this body runs, so the label
            // is resolved from the composition's current Context, not from one captured earlier.
            String sortLabel = SearchLabels.sortOrderLabel(state.sortOrder,
                    (Context) composer.consume(AndroidCompositionLocals_androidKt.b_4));
            int total = uiState.total;
            // Each of the three replace groups holds one remembered callback under its own key. A
            // callback is recreated only when one of its inputs changed or its slot holds
            // Composer.Companion.a; otherwise the stored instance is reused.
            composer.startReplaceGroup(-659484480);
            Function1<String, Unit> onQueryChange = this.onQueryChange;
            boolean queryChanged = composer.changed(onQueryChange);
            Object queryCallback = composer.rememberedValue();
            Object empty = Composer.Companion.a;
            if (queryChanged || queryCallback == empty) {
                queryCallback = new CreateTagScreenUpdater(1, onQueryChange);
                composer.updateRememberedValue(queryCallback);
            }
            Function1 onQueryChanged = (Function1) queryCallback;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-659481071);
            DisposableHandle theme = this.theme;
            boolean themeChanged = composer.changed(theme);
            Function0<Unit> onSearch = this.onSearch;
            // Using | instead of || means composer.changed is called for both theme and onSearch
            // on every pass, so each value is compared and recorded even when the first already
            // reports a change.
            boolean searchChanged = themeChanged | composer.changed(onSearch);
            Object searchCallback = composer.rememberedValue();
            MutableState<Boolean> loadingState = this.loadingState;
            if (searchChanged || searchCallback == empty) {
                searchCallback = new AddSensorUiState(theme, onSearch, loadingState);
                composer.updateRememberedValue(searchCallback);
            }
            Function0 onSearchClick = (Function0) searchCallback;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-659473035);
            MutableState<SearchResults> results = this.results;
            // The results callback is rebuilt when either the results state or the theme handle
            // changes, again evaluating both checks every time.
            boolean resultsChanged = composer.changed(results) | composer.changed(theme);
            Object resultsCallback = composer.rememberedValue();
            if (resultsChanged || resultsCallback == empty) {
                resultsCallback = new CreatePostViewModel(results, theme, loadingState);
                composer.updateRememberedValue(resultsCallback);
            }
            Function0 onResultsClick = (Function0) resultsCallback;
            composer.endReplaceGroup();
            // The content lambda is registered under key 65183649 and wraps a
            // LoadTimelineContinuation over the same state, results, theme, onClose and
            // loadingState objects used by the callbacks.
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(65183649,
                    new LoadTimelineContinuation(state, this.results, this.theme, onClose, this.loadingState), composer);
            // The modifier is passed as null and the changed flags as the fixed value 1572864, so
            // none of this body's own incoming flags reach ResultCountHeader.
            TelveLiaScreenKt.ResultCountHeader(sortLabel, total, query, onQueryChanged, onSearchClick,
                    onResultsClick, content, null, composer, 1572864);
        }
        return UnitValue.INSTANCE;
    }
}
