package melnozo

import kotlin.jvm.internal.Lambda

/** Content type lambda that gives every item no content type. */
object NullLambda : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The argument is ignored, so every item gets the same null content type.
     */
    override fun invoke(value: Any?): Any? {
        return null
    }
}
