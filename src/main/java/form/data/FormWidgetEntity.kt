package form.data

import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.form.FormWidgetAlertType
import net.cylerel.app.core.enums.configuration.form.FormWidgetType

/** A form_widget row, as FormWidgetInsertAdapter binds it (a widget of a page's section). */
data class FormWidgetEntity(
    val id: Long,
    val pageId: Long,
    val sectionId: Long,
    val title: String?,
    val value: String?,
    val uuid: String?,
    val creationType: CreationType,
    val order: Int?,
    val max: Long?,
    val min: Long?,
    val step: Long?,
    val required: Boolean,
    val type: FormWidgetType,
    val decimalFormat: Boolean,
    val doubleCheckbox: Boolean,
    val contentUrl: String?
)

/** A form_widget_item row (an option of a widget), as FormWidgetItemInsertAdapter binds it. */
data class FormWidgetItemEntity(
    val id: Long,
    val widgetId: Long,
    val title: String?,
    val link: String?,
    val uuid: String?,
    val creationType: CreationType,
    val order: Int?,
    val notify: Boolean,
    val alertType: FormWidgetAlertType,
    val score: Int?
)
