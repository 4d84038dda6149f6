/*
 * Binds a media item view to its media list, wrapping the change callback and the shared item set
 * in a UserItemBinder that is handed to the view.
 */
package app.taskdetail

import app.prirenex.UserItemBinder
import app.tasks.timeline.FormTaskMediaDomainModel
import com.google.common.collect.q_2
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.tasks.taskdetails.items.FormTaskMediaItem

internal class MediaItemBindAction (
    private val items: List<FormTaskMediaDomainModel>,
    private val onChange: (List<FormTaskMediaDomainModel>, ContentDomainModel) -> Unit,
    private val itemSet: q_2<FormTaskMediaDomainModel>,
) : (FormTaskMediaItem) -> Unit {

    /**
     * A new wrapper is built on each call rather than kept in a field.
     */
    override fun invoke(item: FormTaskMediaItem) {
        val onMediaChange = UserItemBinder(1, onChange, itemSet)
        item.bind(items, onMediaChange)
    }
}
