package app.groups2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenAuthorityDao
import app.group.GroupIdentifier
import app.group.GroupSummary
import app.group.GroupUseCaseDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import net.cylerel.app.R
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * What the group details page shows: the group ([RestrictedGroup][app.group.RestrictedGroup] when
 * the device holds no row for it), its members, and whether the user may edit groups.
 */
data class GroupContentEffect(
    val groupId: Long,
    val isLoading: Boolean = true,
    val group: GroupIdentifier? = null,
    val users: List<UserSummary> = emptyList(),
    val canEdit: Boolean = false,
)

/** The group details' view model under the name its screen gives it. */
typealias GroupDetailsReference = GroupDetailsViewModel

/**
 * The group details (GroupDetailsScreen): the stored group and its members, from the device's
 * group and user tables; edit is offered to a user whose token grants
 * PERMISSION_SMARTPHONE_ADMIN_ACCESS_GROUPS.
 */
class GroupDetailsViewModel(
    args: NavigationArgs.GroupDetailsArgs,
    groups: GroupUseCaseDependencies,
    authorities: TokenAuthorityDao,
) : ViewModel() {

    private val state = MutableStateFlow(GroupContentEffect(args.groupId))
    val uiState: StateFlow<GroupContentEffect> = state.asStateFlow()

    init {
        // The group's members (observeAccountsByTenant) re-emit when its user_to_group links change.
        combine(groups.groupRepository.observeGroupSummaries(), groups.accountDao.observeAllAccounts(), groups.accountDao.observeAccountsByTenant(args.groupId)) { summaries, users, _ ->
            val group = groups.statusMapper.toSummaryOrDefault(args.groupId, summaries.firstOrNull { it.groupId == args.groupId })
            val memberIds = groups.groupRepository.getUserIds(args.groupId)
            val members = users.filter { it.serverId in memberIds }.map { groups.userUseCase.toUserSummary(it) }
            state.update { it.copy(isLoading = false, group = group, users = members) }
        }.launchIn(viewModelScope)
        authorities.observePermission(PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_GROUPS)
            .onEach { granted -> state.update { it.copy(canEdit = granted) } }
            .launchIn(viewModelScope)
    }
}

/** The group details' top bar: back, the group's name, and the edit action for those who may edit. */
@Composable
fun GroupDetailsTopBar(state: GroupContentEffect, onBackClick: () -> Unit, onEditGroupClick: (Long) -> Unit) {
    TopAppBar(
        title = { Text((state.group as? GroupSummary)?.name.orEmpty()) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, null) } },
        actions = { TopAppBarContent(state, onEditGroupClick) },
    )
}

/** The edit action's icon (the group outline). */
@Composable
fun GroupHeaderIcon(@Suppress("UNUSED_PARAMETER") state: GroupContentEffect) {
    Icon(painterResource(R.drawable.ic_group_outline), null, tint = MaterialTheme.colors.onPrimary)
}

/** A member row's click: opens the member (by user id) through [onUserClick]. */
class CreateGroupReference(private val onUserClick: (Long) -> Unit) : (UserSummary) -> Unit {
    override fun invoke(user: UserSummary) = onUserClick(user.userId)
}
