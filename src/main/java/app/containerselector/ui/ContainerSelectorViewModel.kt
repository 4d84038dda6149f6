package app.containerselector.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.incidents.ui3.toggled
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/** The account picker's state: the stored accounts and the picked ones' ids. */
data class ContainerSelectorState(
    val isLoading: Boolean = true,
    val accounts: List<AccountDomainModel> = emptyList(),
    val selectedIds: List<Long> = emptyList(),
    /** The accounts checked when the picker opened. */
    val openedWithIds: List<Long> = selectedIds,
) {
    /** The checked accounts differ from those the picker opened with. */
    val hasChanges: Boolean get() = selectedIds.toSet() != openedWithIds.toSet()
}

/** The account picker (SensorAccountDestination): the stored accounts, checked as they are picked. */
class ContainerSelectorViewModel(
    args: NavigationArgs.ContainerSelectorArgs?,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    val state = MutableStateFlow(ContainerSelectorState(selectedIds = args?.selectedIds.orEmpty()))

    init {
        viewModelScope.launch {
            val accounts = accountRepository.getAccounts()
            state.update { it.copy(isLoading = false, accounts = accounts) }
        }
    }

    fun toggleAccount(accountId: Long) = state.update { it.copy(selectedIds = it.selectedIds.toggled(accountId)) }
}
