package utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import net.cylerel.app.R

/**
 * The icon of an incident category (the timeline's category rows). The app's resources hold one
 * category icon, so every category, with or without a parent, shows it.
 */
@DrawableRes
@Suppress("UNUSED_PARAMETER")
fun categoryIcon(parentCategoryId: Long?, categoryName: String?, parentCategoryName: String?): Int = R.drawable.baseline_flag_24

/** The colour the theme gives [attr]; black when the theme does not set it. */
fun Context.resolveAttrColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else Color.BLACK
}

/** The date as the device's locale writes a date with its time. */
fun formatDate(date: ZonedDateTime): String =
    date.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))

/** The moment in the device's time zone. */
fun Date.toZonedDate(): ZonedDateTime = toInstant().atZone(ZoneId.systemDefault())
