/*
 * Serializable function that ignores its argument and returns null.
 */
package app.posts.ui

import java.io.Serializable

object NullResultFunction2 : Function1<Any?, Any?>, Serializable {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
