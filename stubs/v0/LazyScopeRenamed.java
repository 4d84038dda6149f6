// Renamed-name hand-on (not project code): R8's LazyListScope members `d(content)` item and
// `f(count, key, contentType, itemContent)` items, called the way the compiled code lays them out.
package v0;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyScopeRenamed {
    private LazyScopeRenamed() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item(LazyListScope scope, Object content) {
        scope.item(null, null, (Function3) content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void items(LazyListScope scope, int count, Object key, Object contentType, Object itemContent) {
        scope.items(count, (Function1) key, (Function1) contentType, (Function4) itemContent);
    }
}
