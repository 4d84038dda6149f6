package androidx.compose.foundation.layout

/* R8-renamed names (stubs/NAMES.md) of foundation-layout 1.7.6 types. */
typealias l0_2 = PaddingValues
typealias r_2 = ColumnScope
typealias t0_2 = RowScope
