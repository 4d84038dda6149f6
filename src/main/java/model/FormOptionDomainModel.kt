package model

/** An item of a choice widget; the widget views name it FormOptionDomainModel. */
typealias FormOptionDomainModel = app.form.FormWidgetItemDomainModel

/** The item's id, as the radio buttons use it for their view ids. */
val app.form.FormWidgetItemDomainModel.itemId: Long get() = id
