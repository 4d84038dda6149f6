/*
 * Composable lambda that supplies the title, navigation icon and actions to W_2.c. The icon is a
 * NavigationIconContent wrapping onNavigateBack. The actions are a PostDetailsActionsContent
 * holding the context, the visibility state, the refresh, open-content and vote callbacks, and the
 * UI state. Colours come from the current composition, and each nested lambda gets its own fixed
 * c_2.c key.
 */
package app.posts.detail;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import V0.c_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.Colors;

public final class PostDetailsScaffoldContent implements Function2 {
    public final Context $context;
    /**
     * The shared flag that the nested actions content receives along with the callbacks.
     */
    public final MutableState<Boolean> $isShowingState;
    public final Function0<Unit> $onNavigateBack;
    public final Function1<String, Unit> $onOpenContent;
    public final Function0<Unit> $onRefresh;
    /**
     * Takes a String, a list of Long ids and a Long.
     */
    public final Function3<String, List<Long>, Long, Unit> $onVote;
    public final UiState $viewModel;

    public PostDetailsScaffoldContent(Function0<Unit> function0, MutableState<Boolean> mutableState, UiState uiState, Function1<? super String, Unit> function1, Context context, Function0<Unit> function02, Function3<? super String, ? super List<Long>, ? super Long, Unit> function3) {
        this.$onNavigateBack = function0;
        this.$isShowingState = mutableState;
        this.$viewModel = uiState;
        this.$onOpenContent = (Function1<String, Unit>) function1;
        this.$context = context;
        this.$onRefresh = function02;
        // The double cast narrows the wildcard-typed callback to the field's exact type. Generic
        // types are erased, so nothing is checked at runtime.
        this.$onVote = (Function3<String, List<Long>, Long, Unit>) (Function3) function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Colors is read from the composition, so the bar follows the theme in effect at this
            // point in the tree.
            W_2.c(ContentDataSourceContract.titleContent, null, c_2.c(1914864629, new NavigationIconContent(this.$onNavigateBack), composer), c_2.c(-971383074, new PostDetailsActionsContent(this.$context, this.$isShowingState, this.$onRefresh, this.$onOpenContent, this.$onVote, this.$viewModel), composer), v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1576326, 34);
        }
        return Unit.INSTANCE;
    }
}
