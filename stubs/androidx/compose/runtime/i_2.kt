// Renamed-name hand-on (not project code): what is left of R8's Composer names (`i_2`): `T(isNode)`
// (ComposerImpl's `end(isNode)`), which Java calls with a flag that is not a constant, and
// RecomposeScopeImpl's `b()` (valid) and `c` (anchor), internal to Kotlin callers, on ScopeUpdateScope.
// Every other Composer name is the library's own in its users (table in stubs/NAMES.md).
@file:JvmName("ComposerRenamed")
@file:Suppress("FunctionName")

package androidx.compose.runtime

fun Composer.T(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** RecomposeScopeImpl `b()`: whether the scope is still valid. */
fun ScopeUpdateScope.b(): Boolean = RecomposeScopeRenamed.valid(this)

/** RecomposeScopeImpl `c`: the scope's anchor in the slot table. */
val ScopeUpdateScope.c: Any? get() = RecomposeScopeRenamed.anchor(this)
