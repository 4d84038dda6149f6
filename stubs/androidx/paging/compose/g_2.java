// Renamed-name hand-on (not project code): R8's `androidx.paging.compose.g_2.a(flow, composer)` is
// paging-compose's `Flow<PagingData>.collectAsLazyPagingItems()` (default context).
package androidx.paging.compose;

import androidx.compose.runtime.Composer;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

public final class g_2 {
    private g_2() {
    }

    public static <T> LazyPagingItems<T> a(Flow<PagingData<T>> flow, Composer composer) {
        return LazyPagingItemsKt.collectAsLazyPagingItems(flow, null, composer, 0, 1);
    }
}
