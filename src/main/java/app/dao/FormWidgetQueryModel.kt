package app.dao

import net.cylerel.app.core.enums.configuration.form.FormWidgetType

/**
 * A form widget row as FormWidgetDao.getWidgetsBySection reads it (WidgetQueryCallable kind 0):
 * the widget's columns without its content and items, which have their own queries.
 */
data class FormWidgetQueryModel(
    val id: Long,
    val uuid: String,
    val title: String?,
    val value: String?,
    val type: FormWidgetType,
    val required: Boolean,
    val decimalFormat: Boolean,
    val max: Long?,
    val min: Long?,
    val step: Long?,
)
