// Renamed-name hand-on (not project code): R8's `androidx.compose.ui.d_2` is Compose's `Modifier`,
// `d_2.a_2.a` its companion (the empty Modifier). Table in stubs/NAMES.md.
@file:Suppress("ObjectPropertyName", "ClassName")

package androidx.compose.ui

typealias d_2 = Modifier

/** `d_2.a_2`: holds the empty `Modifier` as `a`. */
object ModifierCompanionRenamed {
    @JvmField val a: Modifier.Companion = Modifier
}

val Modifier.Companion.a_2: ModifierCompanionRenamed get() = ModifierCompanionRenamed
