/*
 * Carries a user id and a nullable date read from the database.
 */
package app.monitor.dao

import java.util.Date

data class BelnoRixActionQueryModel(
    val userId: Long,
    val date: Date?
)
