/*
 * Binds one photo widget. It lists the stored paths as rows, and on an editable widget each row
 * gets a remove button that reports the value without that path. It also wires the camera button
 * through the form scope. Views are rebuilt on every bind from the state's first translation.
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
import styling.applyStyle
import themes.resolveColor

/**
 * Photo widget: lists the media taken for the widget (each opens the media viewer) and opens the
 * camera to take more; the camera's result adds to the widget's value (the paths, separated by
 * semicolons). Each media can be removed, which drops its path from the value.
 */
class MediaWidgetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val title = TextView(context)
    val mediaList = LinearLayout(context)
    val cameraButton = Button(context)

    init {
        orientation = VERTICAL
        mediaList.orientation = VERTICAL
        addView(title)
        addView(mediaList)
        addView(cameraButton)
    }

    fun bind(state: ComposeState, onValueChanged: (String?, String?) -> Unit, scope: FormScope) {
        title.setTextColor(resolveColor(context, R.attr.textColorPrimary))
        title.applyStyle(context, state.title.resolve(true), state.description)
        val editable = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED
        // Splits the value on ";" and drops empty parts: "a/x.jpg;;b/y.jpg" gives two paths.
        val paths = state.translations.firstOrNull()?.original.orEmpty().split(";").filter { it.isNotEmpty() }
        // Rows from an earlier bind are dropped before the new ones are added.
        mediaList.removeAllViews()
        paths.forEach { path ->
            val row = LinearLayout(context)
            val name = TextView(context)
            // Shows only the text after the last '/': "/m/p/x.jpg" shows "x.jpg", and a path with
            // no slash shows in full.
            name.text = path.substringAfterLast('/')
            name.setOnClickListener { scope.onMediaClick(state.uuid, null, path) }
            // Width 0 with weight 1 lets the name take the row's free space, next to the remove
            // button.
            row.addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            if (editable) {
                val remove = Button(context)
                remove.setText(R.string.form_media_remove)
                // List minus drops only the first matching path, so [a, b, a] becomes "b;a".
                // Removing the only path reports an empty value.
                remove.setOnClickListener { onValueChanged(state.uuid, (paths - path).joinToString(";")) }
                row.addView(remove)
            }
            mediaList.addView(row)
        }
        cameraButton.setText(R.string.form_media_take)
        cameraButton.isEnabled = editable
        // The widget's uuid is registered with the scope before the camera opens.
        cameraButton.setOnClickListener {
            scope.onRegisterMediaWidget(state.uuid)
            scope.onCameraClick(state.uuid)
        }
        // Only the title shows the error; rows and buttons keep their default look.
        if (state.status == WidgetStatus.INPUT_ERROR) title.setTextColor(resolveColor(context, R.attr.colorErrorAccent))
    }
}
