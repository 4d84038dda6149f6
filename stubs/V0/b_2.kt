// Renamed-name hand-on (not project code): R8's `V0.b_2(key, tracked, block)` is Compose's
// ComposableLambdaImpl, the same as `app.compose.internal.ComposableLambda`.
@file:Suppress("ClassName")

package V0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class b_2(lambda: ComposableLambda) : app.compose.internal.ComposableLambda(lambda) {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))
}
