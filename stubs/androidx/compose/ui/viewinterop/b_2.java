// Renamed-name hand-on (not project code): R8's `androidx.compose.ui.viewinterop.b_2` is
// AndroidView_androidKt (`AndroidView`).
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    private b_2() {}

    /** `AndroidView(factory, modifier, update)`. */
    public static <T extends View> void a(Function1<? super Context, ? extends T> factory, Modifier modifier,
            Function1<? super T, Unit> update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }

    /** `AndroidView(factory, modifier, onReset, onRelease, update)`. */
    public static <T extends View> void b(Function1<? super Context, ? extends T> factory, Modifier modifier,
            Function1<? super T, Unit> onReset, Function1<? super T, Unit> onRelease, Function1<? super T, Unit> update,
            Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, onReset, onRelease, update, composer, changed, defaults);
    }
}
