// Renamed-name hand-on (not project code): R8's `androidx.compose.ui.viewinterop.b_2` is
// AndroidView_androidKt (`AndroidView`).
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    private b_2() {}

    /** `AndroidView(factory, modifier, update)`. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }

    /** `AndroidView(factory, modifier, onReset, onRelease, update)`. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function1 factory, Modifier modifier, Function1 onReset, Function1 onRelease, Function1 update,
            Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, onReset, onRelease, update, composer, changed, defaults);
    }

    /** Kotlin users' name (they import this class as AndroidView_androidKt): `a`. */
    @SuppressWarnings({"rawtypes"})
    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        a(factory, modifier, update, composer, changed, defaults);
    }
}
