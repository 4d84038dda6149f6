package app.home

public class NullListItemLambda(
    val nullLambda: NullResultLambda,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    // Content type of the item at the given index; always null
    override fun invoke(content: Int): Any? {
        // The value is discarded, but an index outside items still throws
        // IndexOutOfBoundsException.
        items[content]
        return nullLambda(content)
    }
}
