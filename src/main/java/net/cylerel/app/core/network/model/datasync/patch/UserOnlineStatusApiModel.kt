package net.cylerel.app.core.network.model.datasync.patch

import pa.m_2
import java.util.Date

/**
 * Sync API model for a user's online status.
 */
@m_2(generateAdapter = true)
data class UserOnlineStatusApiModel(
    val id: Long = 0,
    val entityId: Long = 0,
    val date: Date? = null,
    val status: Boolean = false
)
