// Renamed-name hand-on (not project code): R8's `v0.e_2` is `LazyItemScope`, `v0.F_2` `LazyListScope`
// (`d(content)` item, `f(count, key, contentType, itemContent)` items).
@file:JvmName("LazyScopesRenamed")

package v0

import androidx.compose.foundation.lazy.LazyListScope

typealias e_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias F_2 = LazyListScope

fun LazyListScope.d(content: Any) = LazyScopeRenamed.item(this, content)

fun LazyListScope.f(count: Int, key: Any?, contentType: Any?, itemContent: Any) =
    LazyScopeRenamed.items(this, count, key, contentType, itemContent)
