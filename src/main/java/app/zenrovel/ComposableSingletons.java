/*
 * Creates two shared composable lambdas once, in the static initializer: one draws the screen
 * title text and one draws the close icon. Other composables in this package pass them as slots;
 * ZenroVelScaffold uses the title and BackButtonContent uses the icon. The key numbers given to
 * each ComposableLambda are fixed values that are never derived from anything.
 */
package app.zenrovel;

import androidx.compose.runtime.Composer;
import app.compose.internal.ComposableLambda;
import core.lazy.UnitValue;
import components.ContentColorLocals;
import components.ContentColorValue;
import components.Icon;
import components.TextComposable;
import net.cylerel.app.R;
import painter.PainterResources;
import resources.StringResources;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableLambda titleLambda;
    public static final ComposableLambda navigationIconLambda;

    static {
        // Looks up the title string resource on each composition it is not skipped, so the text
        // follows the current configuration; all other Text arguments are left at their defaults.
        titleLambda = new ComposableLambda(1497886341, false, new Function2() {
            @Override // kotlin.jvm.functions.Function2
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips the text only when the low two bits of the mask equal 2 and the composer
                // is skipping, the same test used by the other composable bodies here.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComposable.Text(StringResources.stringResource(R.string.incident_comment_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
        });
        navigationIconLambda = new ComposableLambda(1062345383, false, new Function2() {
            @Override // kotlin.jvm.functions.Function2
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tints the close drawable with the content color read from the local at draw
                    // time and passes a null content description.
                    Icon.Icon(PainterResources.painterResource(R.drawable.ic_close, 0, composer), null, null, ((ContentColorValue) composer.consume(ContentColorLocals.localContentColor)).getContentColor(), composer, 48, 4);
                }
                return UnitValue.INSTANCE;
            }
        });
    }
}
