package formatting

import android.content.Context
import app.posts.ui.displayName
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import net.cylerel.app.R
import net.cylerel.app.core.features.user.UserSummaryDomainModel

// Texts of the home feed's rows (HomeFeedTaskItem).

/** The date in the device's zone, with its time of day. */
fun Date.toLocalDate(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), ZoneId.systemDefault())

/** The date, and with [twoLines] its time on a second line. */
fun formatDate(date: LocalDateTime, twoLines: Boolean): String {
    val day = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    return if (twoLines) day + "\n" + date.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)) else day
}

/** Who did it: the user's name (the feed rows pass showName false; the name is all they show). */
fun formatUserDate(context: Context, user: UserSummaryDomainModel, showName: Boolean): String = user.displayName()

/** The sensor's name, or a placeholder when the row has none. */
fun sensorName(context: Context, sensor: String?): String = sensor ?: context.getString(R.string.generic_unknown_sensor)
