package app.incidents.ui

import kotlin.jvm.internal.Lambda

/**
 * Ignores its argument and always returns null; there is one shared instance.
 */
object NullLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
  override fun invoke(value: Any?): Nothing? = null
}
