package app.monitor.edit

import app.account.AccountDomainModel
import accounts.ui.AccountContainer

/**
 * Both models may be null. Then dirty is false, since it compares them only with equals.
 */
internal data class EditMonitorViewState(
    val monitorId: Long,
    val original: EditMonitorModel?,
    val edited: EditMonitorModel?,
    val loading: Boolean,
    val editing: Boolean,
    val errors: List<ThemeErrorFactory>,
    val allAccounts: List<AccountDomainModel>,
    val accounts: List<AccountContainer>
) {

    // True when the edited model differs from the original one.
    val dirty: Boolean
        get() = edited != original
}
