package app.account2

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.account.AccountType

/**
 * AccountDaoImpl builds this positionally, so reordering these parameters changes which column
 * fills which field.
 */
public data class AccountSummaryQueryModel(
    /**
     * Account ID
     */
    public val accountId: Long,
    /**
     * Account name
     */
    public val name: String?,
    /**
     * Account parent ID
     */
    public val parentId: Long?,
    /**
     * Account type
     */
    public val type: AccountType,
    /**
     * Account activity status
     */
    public val status: ActivityStatus,
)
