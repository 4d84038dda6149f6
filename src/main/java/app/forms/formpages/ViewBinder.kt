/*
 * Binds data to a view, with the view chosen by kind. Kind 0 fills a FormPageItem with a
 * PageStatusDomainModel and a FormPageIdCallback. Any other kind fills a PostMediaItemView with a
 * media item's file path and created date. The onLongClick slot holds different things per kind:
 * ListItemContent passes the FormPagesViewState there for kind 0, and for other kinds it holds a
 * Long callback that is wrapped in MediaActionListener.
 */
package app.forms.formpages

import app.domain.models.ActionMediaDomainModel
import app.form.state.PageStatusDomainModel
import app.posts.MediaActionListener
import net.cylerel.app.forms.formpages.FormPageItem
import net.cylerel.app.posts.PostMediaItemView

class ViewBinder(
    private val kind: Int,
    private val onClick: Function<*>,
    private val data: Any,
    private val onLongClick: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit = when (kind) {
        // The callback is built anew on each bind from onClick and the state, and a mismatched
        // kind and argument type throws ClassCastException.
        0 -> (p1 as FormPageItem).a(
            FormPageIdCallback(onClick as Function2<FormPagesViewState, Long, Unit>, onLongClick as FormPagesViewState),
            data as PageStatusDomainModel,
        )
        else -> {
            val itemView = p1 as PostMediaItemView
            val itemData = data as ActionMediaDomainModel
            itemView.a(
                itemData.filePath,
                itemData.createdDate,
                onClick as Function1<String, Unit>,
                MediaActionListener(onLongClick as Function1<Long, Unit>)
            )
        }
    }
}
