/*
 * Stored row of the account table, keyed by id; nullable fields become NULL columns, and the enums
 * are written as text by the insertion adapter.
 */
package app.account.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.account.AccountType

@Entity(tableName = "account")
data class AccountEntity(
    @PrimaryKey val id: Long,
    val nodeId: Long,
    val parentId: Long?,
    val name: String?,
    val uuid: String?,
    val creationType: CreationType,
    val accountNodeType: AccountType,
    val description: String?,
    val status: ActivityStatus,
)
