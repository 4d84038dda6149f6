/*
 * Carries one group's fields for JSON exchange; every property has a default, which takes effect
 * whenever the JSON omits its key.
 */
package net.cylerel.app.core.network.model.configuration.group

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus
import java.util.Date

/**
 * Moshi pairs this class with GroupApiModelJsonAdapter, named after it.
 */
@JsonClass(generateAdapter=true)
data class GroupApiModel(
    val id: Long = 0L,
    val nodeId: Long = 0L,
    val name: String? = null,
    val uuid: String? = null,
    val allAccounts: Boolean? = null,
    val popular: Boolean? = null,
    val status: ActivityStatus = ActivityStatus.NONE,
    val permissionIds: List<Long> = emptyList(),
    val users: List<Long> = emptyList(),
    val categories: List<Long> = emptyList(),
    val accountIds: List<Long> = emptyList(),
    val modifiedDate: Date? = null,
    val onlyByAccountVisibility: Boolean? = null
)
