/*
 * Draws one lazy list row from an untyped list, using a kind fixed at construction to pick which
 * composable to show. Each public constructor sets the kind and decides what the extra value
 * holds.
 */
package app.comment.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.domain.models.ActionMediaDomainModel
import app.belnorix.BelnoRixDomainModel
import app.belnorix.BelnoRixItem
import net.cylerel.app.core.Theme

/**
 * Content of one lazy list row.
 * [kind] 0 shows a media item in an Android view, 1 shows a task feed item in the given [Theme].
 */
class ItemContentLambda private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val action: Function1<*, *>,
    private val extra: Any?,
) {
    constructor(items: List<*>, action: Function1<*, *>, extra: Function1<*, *>) : this(0, items, action, extra)
    /**
     * Takes the theme before the action, the reverse of the first constructor's order, and stores
     * the theme as the extra.
     */
    constructor(items: List<*>, theme: Theme, action: Function1<*, *>) : this(1, items, action, theme)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val item = (items as List<ActionMediaDomainModel>)[index]
                // The factory is given once, while update receives a new MediaViewUpdate on each
                // recomposition, carrying the current item, the action and the extra callback.
                AndroidView(
                    factory = MediaViewFactory,
                    modifier = Modifier.fillMaxSize(),
                    update = MediaViewUpdate(item, action, extra as Function1<*, *>),
                )
            }

            else -> {
                val item = items[index] as BelnoRixDomainModel
                BelnoRixItem(item, extra as Theme, action as (BelnoRixDomainModel) -> Unit, null)
            }
        }
    }
}
