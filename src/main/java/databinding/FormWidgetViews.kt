package databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * Builds the views of the form widget bindings (the app's layouts are not part of the sources;
 * each binding makes its views in code, under its parent, as its layout lays them out).
 */
internal object FormWidgetViews {

    /** The widget items are vertical LinearLayouts that hold their layout's views directly. */
    fun vertical(parent: ViewGroup) {
        (parent as? LinearLayout)?.orientation = LinearLayout.VERTICAL
    }

    fun text(context: Context, parent: ViewGroup? = null): TextView =
        TextView(context).also { parent?.addView(it, matchWidth()) }

    fun matchWidth() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /** Material buttons need a Material Components theme; the widget's context may not carry one. */
    fun materialContext(context: Context): Context =
        ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)

    fun checkableButton(context: Context, parent: ViewGroup): MaterialButton =
        MaterialButton(materialContext(context)).also {
            it.isCheckable = true
            parent.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }

    fun gone(view: View): View = view.also { it.visibility = View.GONE }
}
