package G0;

import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 TextFieldDefaults. f is
 * outlinedTextFieldColors(textColor, ...) as the code calls it: the text colour given, every other
 * colour defaulted (the mask; R8 kept three of the twenty other colour slots, always zero).
 */
public final class f6_2 {
    private static final MethodHandle COLORS;

    static {
        Class<?>[] params = new Class<?>[25];
        for (int i = 0; i < 21; i++) {
            params[i] = long.class;
        }
        params[21] = Composer.class;
        params[22] = int.class;
        params[23] = int.class;
        params[24] = int.class;
        Class<?>[] all = new Class<?>[26];
        System.arraycopy(params, 0, all, 0, 25);
        all[25] = int.class;
        COLORS = Lowered.bound(TextFieldDefaults.INSTANCE, "outlinedTextFieldColors-dx8h9Zs", TextFieldColors.class, all);
    }

    private f6_2() {
    }

    public static TextFieldColors f(long textColor, long unused1, long unused2, long unused3, Composer composer, int dflt) {
        try {
            return (TextFieldColors) COLORS.invoke(textColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
