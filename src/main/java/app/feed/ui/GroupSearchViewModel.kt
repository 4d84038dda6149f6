package app.feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.database.group.MemberRepository
import app.group2.GroupDao
import app.incidents.ui3.SearchPickerViewModel
import app.incidents.ui3.toggled
import components.FilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** A group as the group picker lists it. */
data class Group(val id: Long, val name: String?)

/**
 * The group picker's status filter, under the names its screen gives the user picker's ACTIVE and
 * INACTIVE: [ALL] shows the active groups (labelled "Active"), [ACTIVE] the inactive ones (labelled
 * "Inactive"); null shows every group.
 */
sealed class GroupSearchStatusFilter {
    data object ALL : GroupSearchStatusFilter()
    data object ACTIVE : GroupSearchStatusFilter()
}

/** What the group picker shows besides its hits: the order, the filter and the picked groups. */
data class GroupSearchUiState(
    val sortOrder: SearchSortOrder = SearchSortOrder.NAME_ASCENDING,
    val statusFilter: GroupSearchStatusFilter? = null,
    val isSelectionMode: Boolean = false,
    val selectedGroupIds: List<Long> = emptyList(),
)

/**
 * The group picker's view model (GroupSearchRoute): the stored groups whose name holds the query,
 * in the chosen order, those of the status filtered for; in selection mode the groups
 * picked so far, starting with those the caller passed ([NavigationArgs.GroupSearchArgs]).
 */
class IncidentSheetCallbacks(
    args: NavigationArgs.GroupSearchArgs?,
    groups: MemberRepository,
    private val groupDao: GroupDao,
) : SearchPickerViewModel<GroupSearchUiState>(
    args?.query.orEmpty(),
    GroupSearchUiState(isSelectionMode = args?.isSelectionMode ?: false, selectedGroupIds = args?.selectedGroupIds.orEmpty()),
) {

    val uiState: StateFlow<GroupSearchUiState> = mutableState.asStateFlow()

    val searchResults: Flow<PagingData<Group>> = combine(groups.observeGroupSummaries(), terms, mutableState) { all, term, current ->
        val found = all.filter { it.name.orEmpty().contains(term.trim(), ignoreCase = true) }
            .filter { group ->
                val wanted = when (current.statusFilter) {
                    GroupSearchStatusFilter.ALL -> ActivityStatus.ACTIVE
                    GroupSearchStatusFilter.ACTIVE -> ActivityStatus.INACTIVE
                    null -> null
                }
                wanted == null || groupDao.getGroupById(group.groupId)?.status == wanted
            }
            .map { Group(it.groupId, it.name) }
        PagingData.from(if (current.sortOrder == SearchSortOrder.NAME_DESCENDING) found.reversed() else found)
    }

    fun updateSortOrder(sortOrder: SearchSortOrder) = mutableState.update { it.copy(sortOrder = sortOrder) }

    fun setStatusFilter(filter: GroupSearchStatusFilter?) = mutableState.update { it.copy(statusFilter = filter) }

    fun toggleGroupSelection(groupId: Long) = mutableState.update {
        it.copy(selectedGroupIds = it.selectedGroupIds.toggled(groupId))
    }
}

/** One hit of the group picker: its check box and name pick it (the select action); the rest of the row opens it. */
@Composable
fun GroupSearchItem(group: Group, isSelected: Boolean, onClick: () -> Unit, onSelect: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.toggleable(value = isSelected, onValueChange = { onSelect() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = isSelected, onCheckedChange = null)
            Text(group.name.orEmpty(), modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.body1)
        }
    }
}

/** The group picker's orders (a group has a name to sort by); picking one calls [onSortOrderChange]. */
@Composable
fun SortOrderSheet(sortOrder: SearchSortOrder, onSortOrderChange: (SearchSortOrder) -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.group_search_sort_title), style = MaterialTheme.typography.h6)
        listOf(SearchSortOrder.NAME_ASCENDING, SearchSortOrder.NAME_DESCENDING).forEach { order ->
            FilterOption(label = stringResource(order.titleRes), isSelected = order == sortOrder, onClick = { onSortOrderChange(order) })
        }
    }
}

/**
 * The group picker as its destination (GroupSearchDestination) calls it: back leaves it, done hands
 * the picked groups to [onGroupSelectionChange], and a group's own page
 * (net.cylerel.app.group.GroupDetailsDestination) is pushed through [onPasswordRemovalRequest].
 */
@Composable
fun GroupSearchRoute(
    navigationArgs: NavigationArgs.GroupSearchArgs,
    onNavigationAction: () -> Any?,
    onGroupSelectionChange: (List<Long>) -> Any?,
    onPasswordRemovalRequest: (cafe.adriel.voyager.core.screen.Screen) -> Any?,
) {
    val viewModel: IncidentSheetCallbacks = org.koin.androidx.compose.koinViewModel { org.koin.core.parameter.parametersOf(navigationArgs) }
    GroupSearchRoute(
        args = navigationArgs,
        navigateBack = { onNavigationAction() },
        navigateBackWithResult = { onGroupSelectionChange(viewModel.uiState.value.selectedGroupIds) },
        navigateToGroup = { groupId -> onPasswordRemovalRequest(net.cylerel.app.group.GroupDetailsDestination(groupId)) },
        viewModel = viewModel,
    )
}

/** The group picker's view model, given the picker's arguments. */
val groupSearchModule = module {
    viewModel { params -> IncidentSheetCallbacks(params.getOrNull(), get(), get()) }
}
