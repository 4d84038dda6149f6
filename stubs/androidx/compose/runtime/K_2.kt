package androidx.compose.runtime

/** R8-renamed name (stubs/NAMES.md): the receiver of a DisposableEffect block. */
typealias K_2 = DisposableEffectScope
