// Renamed-name hand-on (not project code): R8's `V0.c_2.c(key, block, composer)` is
// `rememberComposableLambda(key, true, block)`; the `V0.b_2` around it is kept in the next slot.
package V0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class c_2 {
    private c_2() {}

    public static b_2 c(int key, Object block, Composer composer) {
        // A block that is already a composable lambda (a Kotlin @Composable lambda value) is used as it is.
        ComposableLambda lambda = block instanceof ComposableLambda ? (ComposableLambda) block
            : ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
        Object kept = composer.rememberedValue();
        if (kept instanceof b_2 && ((b_2) kept).lambda == lambda) {
            return (b_2) kept;
        }
        b_2 wrapper = new b_2(lambda);
        composer.updateRememberedValue(wrapper);
        return wrapper;
    }

    /** `ComposableLambdaImpl.update(block)` (internal to Kotlin callers). */
    public static void update(ComposableLambda lambda, Object block) {
        ((androidx.compose.runtime.internal.ComposableLambdaImpl) lambda).update(block);
    }
}
