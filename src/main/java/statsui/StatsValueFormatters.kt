package statsui

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter
import net.cylerel.app.R

/** A bar's count shown as a whole number. */
class IntegerValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}

/** A task bar's count shown as a whole number. */
class TaskValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}

/** The task chart's x labels: the scan pair sits at 1, the form-completion pair at 4. */
class TaskFormatter(val context: Context) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = when (value) {
        1.0f -> context.getString(R.string.stats_scans)
        4.0f -> context.getString(R.string.stats_form_completions)
        else -> ""
    }
}
