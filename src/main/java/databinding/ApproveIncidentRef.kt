package databinding

/** The numeric widget item names its binding ApproveIncidentRef. */
typealias ApproveIncidentRef = app.databinding.NumericWidgetBinding
