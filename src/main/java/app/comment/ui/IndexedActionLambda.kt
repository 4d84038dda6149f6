package app.comment.ui

import app.belnorix.FolderState

/** Content type of the list row at an index: the item is looked up and passed to the content type function chosen by [kind]. */
class IndexedActionLambda(
    private val contentType: Function<*>,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // A kind other than 0 casts contentType to FolderState, so a mismatched function throws
        // ClassCastException.
        val item = items[index]
        return when (kind) {
            0 -> (contentType as LoadTimelineContinuation).invoke(item)
            else -> (contentType as FolderState).invoke(item)
        }
    }
}
