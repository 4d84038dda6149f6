package n0

import androidx.compose.animation.core.Transition

/**
 * R8-renamed names (stubs/NAMES.md) of Compose animation-core (`n0`): `m0_2` is `Transition`, its `j`
 * the list of child transitions (`transitions`, a snapshot list the child joins while composed).
 */
typealias m0_2 = Transition<*>

@Suppress("UNCHECKED_CAST")
val Transition<*>.j: MutableList<Transition<*>> get() = transitions as MutableList<Transition<*>>
