package app.forms.formpages

import kotlin.jvm.internal.Lambda

/**
 * A one-argument lambda that ignores its input and always returns null.
 */
object NullLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
