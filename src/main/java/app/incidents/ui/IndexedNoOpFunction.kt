package app.incidents.ui

// Resolves the content type of the item at the given position.
class IndexedNoOpFunction(
    private val nullFunction: NullResultFunction,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws when index falls outside items; otherwise always returns null.
        return nullFunction(items[index])
    }
}
