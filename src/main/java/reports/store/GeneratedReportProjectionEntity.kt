/*
 * Holds one projection of a generated report as a Room-annotated record. EntityUpsertAdapter with
 * kind 0 writes it, storing filterBy and type as uppercased enum text.
 */
package reports.store

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.reports.GeneratedReportProjectionFilterType
import net.cylerel.app.core.enums.reports.GeneratedReportProjectionType

/**
 * serverId and generatedReportId are indexed for lookups, and the default id of 0 leaves key
 * assignment to the database.
 */
data class GeneratedReportProjectionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(index = true) val serverId: Long, // Report projection id in server
    @ColumnInfo(index = true) val generatedReportId: Long, // Report id of parent
    val filterBy: GeneratedReportProjectionFilterType,
    val filterValue: String,
    val type: GeneratedReportProjectionType,
    val creationType: CreationType,
)
