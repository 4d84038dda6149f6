/*
 * Composable body that draws the small top app bar for the comment screen. It uses the shared
 * title lambda, a navigation slot built from BackButtonContent around onBack, and an actions slot
 * built from CommentTopAppBarContent with the state and onSubmit. The background comes from the
 * current content color local, and the body is skipped under the same mask test as the other
 * composables here.
 */
package app.zenrovel;

import androidx.compose.runtime.Composer;
import app.compose.internal.ComposableLambdas;
import core.lazy.UnitValue;
import components.ContentColorLocals;
import components.ContentColorValue;
import components.TopAppBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZenroVelScaffold implements Function2 {
    public final Function0<Unit> onBack;
    public final CommentViewState state;
    public final Function0<Unit> onSubmit;

    public ZenroVelScaffold(Function0<Unit> function0, CommentViewState state, Function0<Unit> function02) {
        this.onBack = function0;
        this.state = state;
        this.onSubmit = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each slot lambda is wrapped with rememberComposableLambda under a fixed key, and a
            // new BackButtonContent and CommentTopAppBarContent are built on each composition that
            // is not skipped.
            TopAppBarKt.SmallTopAppBar(ComposableSingletons.titleLambda, null,
                    ComposableLambdas.rememberComposableLambda(1998088899, new BackButtonContent(this.onBack), composer),
                    ComposableLambdas.rememberComposableLambda(-1936027078, new CommentTopAppBarContent(this.state, this.onSubmit), composer),
                    ((ContentColorValue) composer.consume(ContentColorLocals.localContentColor)).getBackgroundColor(), 0L, 0, composer, 1576326, 34);
        }
        return UnitValue.INSTANCE;
    }
}
