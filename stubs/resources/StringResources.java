package resources;

import androidx.compose.runtime.Composer;

/** Decompiler-made name (stubs/NAMES.md): ui's stringResource(id) in lowered form; hands on to B0.w0_2.k. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return B0.w0_2.k(id, composer);
    }
}
