/*
 * Maps a numeric index to an entry of items: mode 0 returns null, and any other mode returns
 * transform applied to that entry.
 */
package app.ui.feature

class ListItemMapper(
    val mode: Int,
    val transform: Function1<*, *>,
    val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? = when (mode) {
        0 -> {
            items[(index as Number).toInt()]
            null
        }
        else -> {
            val item = items[(index as Number).toInt()]
            @Suppress("UNCHECKED_CAST")
            (transform as (Any?) -> Any?)(item)
        }
    }
}
