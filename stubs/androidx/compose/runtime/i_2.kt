// Renamed-name hand-on (not project code): the R8 names `i_2`/`j` stand for the Compose
// `Composer`; its renamed members hand on to the real ones (table in stubs/NAMES.md).
@file:JvmName("ComposerRenamed")
@file:Suppress("FunctionName", "ObjectPropertyName", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

typealias i_2 = Composer
typealias j = Composer
typealias B0_2 = ScopeUpdateScope

/** `i_2.a_2.a`: the empty slot marker, `Composer.Empty`. */
object ComposerEmpty {
    @JvmField val a: Any = Composer.Empty
}

val Composer.Companion.a_2: ComposerEmpty get() = ComposerEmpty

fun Composer.K(value: Any?): Boolean = changed(value)
fun Composer.y(value: Any?): Boolean = changedInstance(value)
fun Composer.a(value: Boolean): Boolean = changed(value)
fun Composer.c(value: Int): Boolean = changed(value)
fun Composer.d(value: Long): Boolean = changed(value)
fun Composer.L(key: Int) = startReplaceGroup(key)
fun Composer.F() = endReplaceGroup()
fun Composer.v(key: Int) = startReplaceableGroup(key)
fun Composer.T(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.g(key: Int): Composer = startRestartGroup(key)
fun Composer.V(): ScopeUpdateScope? = endRestartGroup()
fun Composer.h(): Boolean = skipping
fun Composer.D() = skipToGroupEnd()
fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)
fun Composer.w(): Any? = rememberedValue()
fun Composer.p(value: Any?) = updateRememberedValue(value)
fun Composer.e(): Boolean = inserting
val Composer.O: Boolean get() = inserting
fun Composer.G(): Int = compoundKeyHash
val Composer.P: Int get() = compoundKeyHash
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.P(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.i(): Applier<*> = applier
fun Composer.C() = startReusableNode()
fun <T> Composer.r(factory: () -> T) = createNode(factory)
fun Composer.n() = useNode()
fun Composer.q() = endNode()
fun <V, T> Composer.z(value: V, block: T.(V) -> Unit) = apply(value, block)
fun Composer.B(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.I() = endMovableGroup()
fun Composer.r0() = startDefaults()
fun Composer.a0(): Boolean = defaultsInvalid
fun Composer.U() = endDefaults()

/** Compose 1.8's `shouldExecute`, as 1.7.6 lowers it: run unless skipping with nothing changed. */
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping
fun Composer.o(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** `scope.d = block`: the restart block of `endRestartGroup()`'s scope. */
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(value) {
        updateScope(value as (Composer, Int) -> Unit)
    }

/** `Composer.Companion.a`: the same empty slot marker. */
val Composer.Companion.a: Any get() = Composer.Empty

typealias A0_2 = RecomposeScope

/** RecomposeScopeImpl `b()`: whether the scope is still valid. */
fun ScopeUpdateScope.b(): Boolean = RecomposeScopeRenamed.valid(this)

/** RecomposeScopeImpl `c`: the scope's anchor in the slot table. */
val ScopeUpdateScope.c: Any? get() = RecomposeScopeRenamed.anchor(this)
