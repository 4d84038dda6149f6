package app.feed.ui2

/**
 * Shared singleton function that ignores its argument and always returns null.
 */
object NoOpLambda: Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
