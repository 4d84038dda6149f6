/*
 * Room entity for form_report_value_local_content; it links a file path, a capture date and a POP
 * flag to a local form page report value, and its id is generated when left at 0.
 */
package formreport

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = "form_report_value_local_content"
)
data class FormPageReportValueLocalContentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val localFormPageReportId: Long,
    val localFormPageReportValueId: Long,
    val filePath: String,
    val capturedDate: Date,
    val hasPOP: Boolean,
    val creationType: CreationType
)
