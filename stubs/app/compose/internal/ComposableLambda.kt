// Renamed-name hand-on (not project code): `app.compose.internal.ComposableLambda(key, tracked, block)`
// is Compose's ComposableLambdaImpl (`k(block)` its update); this hands every call on to the runtime's
// own instance. R8's `V0.b_2` is the same class.
package app.compose.internal

import androidx.compose.runtime.internal.composableLambdaInstance

open class ComposableLambda(
    @JvmField val lambda: androidx.compose.runtime.internal.ComposableLambda,
) : androidx.compose.runtime.internal.ComposableLambda by lambda {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))

    /** `update(block)`. */
    fun k(block: Any) = V0.c_2.update(lambda, block)
}
