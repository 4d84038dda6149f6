package app.incidents.ui

// Content type lookup that assigns no content type to any item.
object NullResultFunction : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so every item gets a null content type.
     */
    override fun invoke(index: Any?): Any? = null
}
