/*
 * Replays one of two composable calls with captured arguments: kind 0 renders a widget value, and
 * any other kind renders slot content from two V0.b_2 values.
 */
package app.forms.compose;

import app.form.ComposeState;

import app.ui.compose.SlotHost;

public final class MultiContentLambda implements db.p_2 {
    // Selects which composable this lambda re-invokes.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Neither argument is checked here. Their types must suit the kind because invoke casts them,
     * and for kind 0 second must be a Modifier.Companion.
     */
    public MultiContentLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed = M0.y_2.b(1);
                WidgetValueTextKt.RenderWidgetValue((ComposeState) this.first, (androidx.compose.ui.Modifier.Companion) this.second, composer, changed);
                return Qa.x_2.a;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // This branch passes 55 to M0.y_2.b, while kind 0 passes 1.
                int changed2 = M0.y_2.b(55);
                SlotHost.SlotHostContent((V0.b_2) this.first, (V0.b_2) this.second, composer2, changed2);
                return Qa.x_2.a;
        }
    }
}
