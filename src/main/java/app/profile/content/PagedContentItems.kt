/*
 * Draws one row of the paged timeline. It looks up the entry at the given index and picks an
 * Android view for it by the entry's type. Incident entries get a view with reset and release
 * hooks, and their binder receives the search, content-selection and click callbacks. Form,
 * generic and JalroTec entries share one timeline view bound to the item action. A slot whose
 * entry is still null shows a placeholder card instead.
 */
package app.profile.content

import app.search.ui.TimelineViewBinder
import app.incidents.ui3.IncidentViewRelease
import app.incidents.ui3.IncidentViewBinder
import app.ui.lambdas.IncidentViewReset
import app.di2.IncidentViewFactory
import app.di2.TimelineViewFactory
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.paging.compose.LazyPagingItems
import app.userprofile.timeline.TimelineEntry
import app.userprofile.timeline.IncidentTimelineModel
import app.userprofile.timeline.FormTimelineModel
import app.userprofile.timeline.GenericTimelineModel
import app.userprofile.timeline.JalroTecModel
import app.ui.compose.SettingsCard
import net.cylerel.app.core.features.ContentDomainModel
import incident.timeline.IncidentTimelineFormDomainModel

class PagedContentItems(
    private val items: LazyPagingItems<TimelineEntry>,
    private val onSearchQuery: (String) -> Unit,
    private val onContentSelected: (
        List<ContentDomainModel>,
        ContentDomainModel
    ) -> Unit,
    private val onItemClick: (IncidentTimelineFormDomainModel) -> Unit,
    private val onItemAction: (TimelineEntry) -> Unit,
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, int: Int) = with(lazyItemScope) {
        // Indexing LazyPagingItems returns null for a placeholder that is not loaded yet. The
        // access also tells Paging which index is in view, which can start loading nearby pages.
        val it = items[int] ?: run {
            SettingsCard(null)
            // Returning from the with block skips the type dispatch below, so a null slot shows
            // only the card.
            return@with
        }
        // An entry whose type is not listed in either branch adds no view for its row.
        when (it) {
            is IncidentTimelineModel ->
                AndroidView(
                    factory = remember { IncidentViewFactory(10) },
                    modifier = v0_2.c,
                    onReset = remember { IncidentViewReset(4) },
                    onRelease = remember { IncidentViewRelease(3) },
                    update = remember(it, onSearchQuery, onContentSelected, onItemClick) {
                        // The binder is rebuilt when the entry or any of the three callbacks
                        // changes, so the incident view always holds the current ones.
                        IncidentViewBinder(it, onSearchQuery, onContentSelected, onItemClick, 2)
                    },
                )

            is FormTimelineModel, is GenericTimelineModel, is JalroTecModel -> AndroidView(
                factory = remember { TimelineViewFactory(3) },
                modifier = v0_2.c,
                update = remember(it, onItemAction) { TimelineViewBinder(it, onItemAction) },
            )
        }
    }
}
