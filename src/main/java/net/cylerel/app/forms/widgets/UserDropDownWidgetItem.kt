/*
 * Lays out a title above a select button in a vertical layout. bind fills both views from a
 * ComposeState and from a map of users keyed by the widget's uuid, and wires the button to the
 * FormScope. unbind drops that listener, so a recycled view is bound again before it is shown.
 */
package net.cylerel.app.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.contentlist.FormScope
import app.form.ComposeState
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import styling.applyStyle
import themes.resolveColor

/**
 * User drop-down widget: shows the user picked (its value is the user's id) and opens the user
 * selection; the picked user comes back as the screen's user result.
 */
class UserDropDownWidgetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val title = TextView(context)
    val selectButton = Button(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(selectButton)
    }

    fun bind(state: ComposeState, recipients: Map<String, UserSummaryDomainModel>, scope: FormScope) {
        // The primary colour is set on every bind so that an error colour left by an earlier bind
        // is reset.
        title.setTextColor(resolveColor(context, R.attr.textColorPrimary))
        title.applyStyle(context, state.title.resolve(true), state.description)
        val value = state.translations.firstOrNull()?.original
        val user = recipients[state.uuid]
        // The label is picked in order. A UserSummary found for this widget shows first and last
        // name with nulls dropped, so "Ana" with a null last name gives "Ana". Otherwise a
        // non-blank stored value shows. Otherwise the placeholder string shows.
        selectButton.text = when {
            user is UserSummary -> listOfNotNull(user.firstName, user.lastName).joinToString(" ")
            !value.isNullOrBlank() -> value
            else -> context.getString(R.string.form_select_user)
        }
        // Only COMPLETED and DISABLED lock the button; INPUT_ERROR stays editable.
        val editable = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED
        selectButton.isEnabled = editable
        selectButton.setOnClickListener {
            scope.onRegisterUserWidget(state.uuid)
            // The widget is registered before selection opens; it passes the current value, or ""
            // when there is none.
            scope.onUserSelectionClick(state.uuid, value.orEmpty())
        }
        // This runs after the primary colour is set, so the error colour wins.
        if (state.status == WidgetStatus.INPUT_ERROR) title.setTextColor(resolveColor(context, R.attr.colorErrorAccent))
    }

    fun unbind() {
        // Clearing the listener lets a recycled view drop the old scope and state.
        selectButton.setOnClickListener(null)
    }
}
