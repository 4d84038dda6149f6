package app.incidents.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import account.db.AccountDao
import app.database.group.MemberRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.features.user.UserSearchStatusFilter
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** How the user picker picks: not at all (a tap opens the user), one user, or several. */
enum class SelectionMode { NONE, SINGLE, MULTIPLE }

/** A user as the user picker lists it. */
data class User(val id: Long, val firstName: String?, val lastName: String?, val jobTitle: String?, val status: ActivityStatus)

/** What the user picker shows besides its hits: the order, the filter, how it picks and what it has picked. */
data class UserSearchState(
    val sortOrder: SearchSortOrder = SearchSortOrder.NAME_ASCENDING,
    val statusFilter: UserSearchStatusFilter? = null,
    val selectionMode: SelectionMode = SelectionMode.NONE,
    val selectedUserIds: List<Long> = emptyList(),
    val resultKey: String = "",
)

/**
 * The user picker's view model (UserSearchScreen): the stored users whose name holds the query, of
 * the filtered status, members of the included groups and of none of the excluded ones, in the
 * chosen order; the users picked so far start with those the caller passed.
 */
class UserSearchViewModel(
    args: NavigationArgs.UserSearchArgs?,
    accounts: AccountDao,
    private val groups: MemberRepository,
) : SearchPickerViewModel<UserSearchState>(
    args?.query.orEmpty(),
    UserSearchState(
        selectionMode = when {
            args?.isSingleSelectionMode == true -> SelectionMode.SINGLE
            args?.isSelectionMode == true -> SelectionMode.MULTIPLE
            else -> SelectionMode.NONE
        },
        selectedUserIds = args?.selectedUserIds.orEmpty(),
        resultKey = args?.resultKey.orEmpty(),
    ),
) {

    val state: StateFlow<UserSearchState> = mutableState.asStateFlow()

    private val included = args?.includedGroupIds.orEmpty()
    private val excluded = args?.excludedGroupIds.orEmpty()

    val searchResults: Flow<PagingData<User>> = combine(accounts.observeAllAccounts(), terms, mutableState) { all, term, current ->
        val inIncluded = if (included.isEmpty()) null else included.flatMap { groups.getUserIds(it) }.toSet()
        val inExcluded = excluded.flatMap { groups.getUserIds(it) }.toSet()
        val found = all.asSequence()
            .filter { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".contains(term.trim(), ignoreCase = true) }
            .filter {
                when (current.statusFilter) {
                    UserSearchStatusFilter.ACTIVE -> it.status == ActivityStatus.ACTIVE
                    UserSearchStatusFilter.INACTIVE -> it.status == ActivityStatus.INACTIVE
                    null -> true
                }
            }
            .filter { (inIncluded == null || it.serverId in inIncluded) && it.serverId !in inExcluded }
            .map { User(it.serverId, it.firstName, it.lastName, it.jobTitle, it.status) }
            .toList()
        val byName = compareBy<User>({ it.firstName.orEmpty().lowercase() }, { it.lastName.orEmpty().lowercase() })
        PagingData.from(
            when (current.sortOrder) {
                SearchSortOrder.NAME_ASCENDING -> found.sortedWith(byName)
                SearchSortOrder.NAME_DESCENDING -> found.sortedWith(byName.reversed())
                else -> found
            }
        )
    }

    fun updateSortOrder(sortOrder: SearchSortOrder) = mutableState.update { it.copy(sortOrder = sortOrder) }

    fun setStatusFilter(filter: UserSearchStatusFilter?) = mutableState.update { it.copy(statusFilter = filter) }

    fun toggleUserSelection(userId: Long) = mutableState.update {
        it.copy(selectedUserIds = it.selectedUserIds.toggled(userId))
    }
}

/**
 * What the user and group pickers share: the query as typed ([query], the search field's) and as
 * searched ([terms], a flow the hits follow), and the picker's state besides its hits.
 */
abstract class SearchPickerViewModel<S>(initialQuery: String, initialState: S) : ViewModel() {

    val query = mutableStateOf(initialQuery)

    protected val terms = MutableStateFlow(initialQuery)

    protected val mutableState = MutableStateFlow(initialState)

    fun search(text: String) {
        query.value = text
        terms.value = text
    }
}

/** The picked ids with [id] picked, or taken off if it was. */
fun List<Long>.toggled(id: Long): List<Long> = if (id in this) this - id else this + id

/** One hit of the user picker: the user's name and job title, checked while picked. */
@Composable
fun UserItem(user: User, onClick: () -> Unit, isSelected: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = isSelected, onCheckedChange = null)
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(listOfNotNull(user.firstName, user.lastName).joinToString(" "), style = MaterialTheme.typography.body1)
            user.jobTitle?.let { Text(it, style = MaterialTheme.typography.caption) }
        }
    }
}

/**
 * The user picker as its destination (UserSearchDestination) calls it: positionally, with the
 * picked ids first and the result key second in the hand-back, a pusher of screens (a user's
 * profile) and no modifier or view model of its own.
 */
@Composable
fun UserSearchScreen(
    args: NavigationArgs.UserSearchArgs?,
    navigateBack: () -> Any?,
    navigateBackWithResult: (String, String) -> Any?,
    navigateToUser: (cafe.adriel.voyager.core.screen.Screen) -> Any?,
    modifier: Modifier?,
    viewModel: UserSearchViewModel?,
) {
    val model: UserSearchViewModel = viewModel ?: org.koin.androidx.compose.koinViewModel { org.koin.core.parameter.parametersOf(args) }
    UserSearchScreen(
        args = args,
        navigateBack = { navigateBack(); Unit },
        navigateBackWithResult = { key: String, ids: String -> navigateBackWithResult(ids, key); Unit },
        navigateToUser = { id: Long -> navigateToUser(net.cylerel.app.userprofile.UserProfileDestination(id)); Unit },
        modifier = modifier ?: Modifier,
        viewModel = model,
    )
}

/** The user picker's view model, given the picker's arguments. */
val userSearchModule = module {
    viewModel { params -> UserSearchViewModel(params.getOrNull(), get(), get()) }
}
