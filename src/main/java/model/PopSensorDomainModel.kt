package model

/** A sensor of a proof-of-presence widget with its scan: the widget's sensors as the form page holds them. */
typealias PopSensorDomainModel = app.form.WidgetOption
