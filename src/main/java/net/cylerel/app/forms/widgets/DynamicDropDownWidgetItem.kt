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
import styling.applyStyle
import themes.resolveColor

/**
 * Dynamic drop-down widget: shows the entity picked (its value is the entity's id) and opens the
 * entity selection of the widget's entity type (the widget's first item names the type); the
 * picked entity comes back as the screen's dynamic widget selection.
 */
class DynamicDropDownWidgetItem @JvmOverloads constructor(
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

    fun bind(state: ComposeState, entities: Map<String, String>, scope: FormScope) {
        title.setTextColor(resolveColor(context, R.attr.textColorPrimary))
        title.applyStyle(context, state.title.resolve(true), state.description)
        val value = state.translations.firstOrNull()?.original
        selectButton.text = entities[state.uuid] ?: value?.takeIf { it.isNotBlank() } ?: context.getString(R.string.form_select_entity)
        val editable = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED
        selectButton.isEnabled = editable
        selectButton.setOnClickListener {
            scope.onRegisterDynamicEntityWidget(state.uuid)
            scope.onPrileLinSelectionClick(state.uuid, state.options.firstOrNull()?.title?.original.orEmpty())
        }
        if (state.status == WidgetStatus.INPUT_ERROR) title.setTextColor(resolveColor(context, R.attr.colorErrorAccent))
    }
}
