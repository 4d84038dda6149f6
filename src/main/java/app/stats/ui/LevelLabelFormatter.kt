/*
 * Maps exactly 1, 4 and 7 to the low, medium and high level strings. Any other value, even 1.5,
 * gives an empty string.
 */
package app.stats.ui

import android.content.Context
import net.cylerel.app.R

class LevelLabelFormatter(val context: Context) : b6.e_2() {
    override fun b(value: Float): String {
        return when (value) {
            1.0f -> context.getString(R.string.stats_level_low)
            4.0f -> context.getString(R.string.stats_level_medium)
            7.0f -> context.getString(R.string.stats_level_high)
            else -> ""
        }
    }
}
