/*
 * Binds one incident widget from its state and a map of incidents keyed by widget uuid. The stored
 * uuid is shown as the incident's name when the map holds it, and as the raw value otherwise.
 * Clicks go to the form scope, either to open that incident or to open the selection.
 */
package net.cylerel.app.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.contentlist.FormScope
import app.form.ComposeState
import app.form.IncidentBase
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import themes.resolveColor

/**
 * Incident widget: shows the incident picked (its value is the incident's uuid; tapping it opens
 * the incident) and opens the incident selection; the picked incident comes back as the screen's
 * incident result.
 */
class IncidentWidgetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val title = TextView(context)
    val incidentView = TextView(context)
    val selectButton = Button(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(incidentView)
        addView(selectButton)
    }

    fun bind(state: ComposeState, incidents: Map<String, IncidentBase>, scope: FormScope) {
        title.setTextColor(resolveColor(context, R.attr.textColorPrimary))
        // The title is reset to the primary colour on each bind, so an error colour from an
        // earlier bind does not stay.
        title.applyStyle(context, state.title.resolve(true), state.description)
        val value = state.translations.firstOrNull()?.original
        val incident = incidents[state.uuid]
        // Falls back to the stored uuid text when the map has no incident for this widget.
        incidentView.text = incident?.incidentName ?: value.orEmpty()
        // The incident line is hidden while the widget has no value, so only the select button
        // shows.
        incidentView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        // The guard keeps a click on an empty value from reaching the scope.
        incidentView.setOnClickListener { if (!value.isNullOrBlank()) scope.onIncidentClick(value) }
        selectButton.setText(R.string.form_select_incident)
        val editable = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED
        selectButton.isEnabled = editable
        // The widget's uuid is registered with the scope before the selection opens, and the
        // current value goes along, empty when there is none.
        selectButton.setOnClickListener {
            scope.onRegisterIncidentWidget(state.uuid)
            scope.onIncidentSelectionClick(state.uuid, value.orEmpty())
        }
        if (state.status == WidgetStatus.INPUT_ERROR) title.setTextColor(resolveColor(context, R.attr.colorErrorAccent))
    }
}
