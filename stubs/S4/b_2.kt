// Renamed-name hand-on (not project code): R8's `S4.b_2` is window-core's WindowWidthSizeClass;
// its companion fields in declaration order: `a` COMPACT, `b` MEDIUM, `c` EXPANDED. Users import
// `S4.b`.
@file:Suppress("ClassName")

package S4

import androidx.window.core.layout.WindowWidthSizeClass

typealias b_2 = WindowWidthSizeClass

val WindowWidthSizeClass.Companion.a: WindowWidthSizeClass get() = COMPACT
val WindowWidthSizeClass.Companion.b: WindowWidthSizeClass get() = MEDIUM
val WindowWidthSizeClass.Companion.c: WindowWidthSizeClass get() = EXPANDED
