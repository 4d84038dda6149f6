// Renamed-name hand-on (not project code): `composeutil.NodeUpdates.setCompositeKeyHash` is the same
// R8 outline of a Layout's compositeKeyHash write as `Nc.i_2.b`.
package composeutil;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NodeUpdates {
    private NodeUpdates() {}

    @SuppressWarnings("rawtypes")
    public static void setCompositeKeyHash(int hash, Composer composer, int key, Function2 setter) {
        Nc.i_2.b(hash, composer, key, setter);
    }
}
