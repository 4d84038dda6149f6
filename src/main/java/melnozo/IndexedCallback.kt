package melnozo

import kotlin.jvm.internal.Lambda

/**
 * Content type lookup for the items of a lazy list: reads the item at the given index and
 * hands it to the content type lambda of the list, which yields no content type.
 */
class IndexedCallback(
    private val owner: Lambda<*>,
    private val items: List<Any?>,
    private val type: Int,
) : Lambda<Any?>(1), (Int) -> Any? {

    /**
     * Every branch reads items[index] first, so an index out of range throws before the owner is
     * checked. The result is null for any type.
     */
    override fun invoke(index: Int): Any? {
        when (type) {
            0 -> {
                items[index]
                // Throws ClassCastException unless the owner is NullLambda.
                owner as NullLambda
                return null
            }
            // Type 1 also requires items to be an ArrayList.
            1 -> {
                (items as ArrayList<*>)[index]
                owner as melnozo.NullLambda
                return null
            }
            2 -> {
                items[index]
                owner as melnozo.NullLambda
                return null
            }
            else -> {
                items[index]
                owner as melnozo.NullLambda
                return null
            }
        }
    }
}
