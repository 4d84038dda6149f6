package shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountDomainModel
import app.account.AccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The stored accounts as the admin forms (CreateBeaconDestination, AddSensorToMonitorDestination)
 * see them; [refresh] reads them again, as those forms do when they open and before they leave.
 */
class AccountViewModel(private val accountRepository: AccountRepository) : ViewModel() {

    val accounts = MutableStateFlow<List<AccountDomainModel>>(emptyList())

    fun refresh() {
        viewModelScope.launch { accounts.value = accountRepository.getAccounts() }
    }
}
