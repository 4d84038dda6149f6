/*
 * Returns null for any argument; ListItemLambda expects it as owner for kind 0.
 */
package app.forms.ui

import kotlin.jvm.internal.Lambda

internal object NoOpLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
