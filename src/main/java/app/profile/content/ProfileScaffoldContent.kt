/*
 * Supplies the padded body of a slot that receives PaddingValues. It lays out a LazyColumn, padded
 * by those values, whose content is a ProfileListContent built from the paging items, the view
 * state, the header flag and the callbacks. The content object is remembered against all of these
 * inputs. A new one is created, and the list rows are rebuilt, only when one of them changes.
 * Callers that pass fresh lambda instances on every composition will cause a rebuild each time.
 */
package app.profile.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.userprofile.timeline.TimelineEntry
import androidx.paging.compose.LazyPagingItems
import incident.timeline.IncidentTimelineFormDomainModel
import net.cylerel.app.core.features.ContentDomainModel

class ProfileScaffoldContent(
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
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Start, top and end are zero, and bottom keeps the PaddingValues default of 0.dp. All
        // outer spacing comes from the modifier's padding.
        LazyColumn(
            contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp),
            modifier = Modifier.padding(
                paddingValues
            ),
            content = remember(
                state,
                showHeader,
                onHeaderAction,
                onStateAction,
                items,
                onSearchQuery,
                onContentSelected,
                onItemClick,
                onItemAction
            ) {
                // Each remember key matches a constructor argument. A parameter missing from the
                // keys would leave the list building rows from a stale value.
                ProfileListContent(
                    state = state,
                    showHeader = showHeader,
                    onHeaderAction = onHeaderAction,
                    onStateAction = onStateAction,
                    items = items,
                    onSearchQuery = onSearchQuery,
                    onContentSelected = onContentSelected,
                    onItemClick = onItemClick,
                    onItemAction = onItemAction
                )
            }
        )
    }
}
