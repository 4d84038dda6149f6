package app.ui.sync

import java.io.Serializable

/**
 * Function that returns null for any argument, shared as a single instance.
 */
object NoOpLambda : (Any?) -> Any?, Serializable {
    /**
     * Ignores its argument and returns null for every input, including null.
     */
    override fun invoke(value: Any?): Any? = null
}
