/*
 * Holds one incident configuration entry as decoded from JSON; every field has a default, so an
 * object built without arguments has zero ids, null texts, NONE status and empty lists.
 */
package net.cylerel.app.core.network.model.configuration.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus

@JsonClass(generateAdapter = true)
data class DalviRoApiModel(
    val id: Long = 0,
    val nodeId: Long = 0,
    val parentCategoryId: Long? = null,
    val name: String? = null,
    val uuid: String? = null,
    val description: String? = null,
    val status: ActivityStatus = ActivityStatus.NONE,
    val groups: List<Long> = listOf(),
    val subCategories: List<Long> = listOf()
)
