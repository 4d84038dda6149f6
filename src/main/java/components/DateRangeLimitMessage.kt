package components

import android.content.Context
import android.widget.Toast
import net.cylerel.app.R

/** Tells the user a picked date range is longer than the filter allows (the on-site task search). */
fun showDateRangeLimitMessage(context: Context) {
    Toast.makeText(context, R.string.label_date_range_too_long, Toast.LENGTH_SHORT).show()
}
