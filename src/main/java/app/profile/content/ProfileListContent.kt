/*
 * Builds the rows of the profile lazy list in a fixed order: header, device-state section, one row
 * per paged timeline entry, then an empty-state item. The header and the empty-state item are
 * added only when the state is not loading. The device-state item is added only when a result
 * exists, which DeviceStateItems relies on for its non-null read.
 */
package app.profile.content

import androidx.paging.compose.itemKey
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.userprofile.timeline.TimelineEntry
import incident.timeline.IncidentTimelineFormDomainModel
import net.cylerel.app.core.features.ContentDomainModel

class ProfileListContent(
    private val items: LazyPagingItems<TimelineEntry>,
    private val onHeaderAction: () -> Unit,
    private val onStateAction: () -> Unit,
    private val onSearchQuery: (String) -> Unit,
    private val onItemClick: (IncidentTimelineFormDomainModel) -> Unit,
    private val onItemAction: (TimelineEntry) -> Unit,
    private val onContentSelected: (
        List<ContentDomainModel>,
        ContentDomainModel
    ) -> Unit,
    private val state: UserProfileViewState,
    private val showHeader: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        if (!state.loading) {
            item(
                content = ProfileHeaderItem(
                    state = state,
                    showHeader = showHeader,
                    onHeaderAction = onHeaderAction
                )
            )
        }
        if (state.deviceStateResult != null) {
            item(content = DeviceStateItems(state, onStateAction))
        }
        // Row keys come from each loaded entry's label, so labels must be unique; LazyColumn
        // throws on duplicate keys. Unloaded slots get an index-based placeholder key from
        // itemKey.
        items(
            count = items.itemCount,
            key = items.itemKey { it.label },
            itemContent = PagedContentItems(
                items,
                onSearchQuery,
                onContentSelected,
                onItemClick,
                onItemAction
            )
        )
        // The empty-state item needs both zero entries and a finished load, so it is not shown
        // while the state is still loading.
        if (items.itemCount == 0 && !state.loading) {
            item(content = UserProfileComposables.PhotoPickerItemLambda)
        }
    }
}
