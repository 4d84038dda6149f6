/*
 * Ignores its argument and always returns null; INSTANCE is a shared one-argument instance.
 */
package app.onsite.summary

import kotlin.jvm.internal.Lambda

class NullResultLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda(1)
    }
}
