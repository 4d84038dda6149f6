package Nc;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Renamed name: the outline R8 made of a Layout's compositeKeyHash write (androidx.compose.ui
 * Layout, lowered): stores the hash as the remembered value and applies the setter to the node.
 */
public final class i_2 {
    private i_2() {
    }

    public static void b(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(key), setter);
    }
}
