/*
 * Holds one account record exchanged over the network. The annotation has Moshi use a matching
 * adapter class, and every field has a default so a partial JSON object still builds.
 */
package net.cylerel.app.core.network.model.configuration.account

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.account.AccountType

@JsonClass(generateAdapter = true)
data class AccountApiModel(
    val id: Long = 0,
    val nodeId: Long = 0,
    val uuid: String? = null,
    val parentId: Long? = null,
    val name: String? = null,
    val accountNodeType: AccountType = AccountType.NONE,
    val description: String? = null,
    val status: ActivityStatus = ActivityStatus.NONE,
)
