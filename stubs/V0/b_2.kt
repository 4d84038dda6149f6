// Renamed-name hand-on (not project code): R8's `V0.b_2(key, tracked, block)` is Compose's
// ComposableLambdaImpl; this hands every call on to the runtime's own instance.
@file:Suppress("ClassName")

package V0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class b_2(@JvmField val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))

    /** `update(block)`. */
    fun k(block: Any) = c_2.update(lambda, block)
}
