/*
 * Result row for one period comment, where the date and message may be null.
 */
package app.monitor.db

import java.util.Date

data class PeriodCommentQueryModel(
    val serverId:Long,
    val uuid:String,
    val date: Date?,
    val userId:Long,
    val message:String?
)
