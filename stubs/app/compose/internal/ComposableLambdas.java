package app.compose.internal;

import androidx.compose.runtime.Composer;

/** Decompiler-made name (stubs/NAMES.md): rememberComposableLambda(key, true, block); hands on to V0.c_2.c. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Object rememberComposableLambda(int key, Object block, Composer composer) {
        return V0.c_2.c(key, block, composer);
    }
}
