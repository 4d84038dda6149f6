/*
 * Renders the header of an incident summary as a view: status label and indicators, a
 * days/hours/minutes counter, weather, location and priority buttons, and the creator's name, date
 * and picture. bindSummary picks the counter's start time and the indicator drawable from the
 * incident status, then computes elapsed time as a Joda Period split into days and time fields.
 * Statuses other than closed count from a status timestamp up to now, while a closed incident
 * shows the span from openedAt to closedAt. Click callbacks come from the caller, and some are
 * gated by the role and chat flags passed in.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.IncidentSummaryHeaderItemBinding
import incident.timeline.IncidentSummary
import net.cylerel.app.R
import net.cylerel.app.core.enums.TempUnit
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import utils.getDisplayName
import utils.localDate
import utils.themeColor
import utils.toNiceLookingDateTime

class IncidentSummaryHeaderItem
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  // Lazily inflated and attached to this layout on the first bindSummary call.
  private val binding by lazy {
    IncidentSummaryHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Bind summary
   */
  fun bindSummary(
    summary: IncidentSummary,
    hasMoreThanOneRole: Boolean,
    userCanChat: Boolean,
    isDarkTheme: Boolean,
    onPriorityClick: () -> Unit,
    onLocationClick: () -> Unit,
    onTwitterReplyClick: () -> Unit
  ) {

    with(binding) {

      locationView.setOnClickListener {
        onLocationClick()
      }

      /** Weather view holder */
      weatherView.setWeather(
        conditions = summary.weatherConditions,
        tempUnit = TempUnit.CELSIUS,
        shouldDisplayFeelsLikeTemp = summary.shouldDisplayFeelsLikeTemp
      )

      val incidentStatus = summary.status

      /** Start of the running duration, the status label and the indicator drawable for [incidentStatus]. */
      val startDate: DateTime?
      val drawable: Drawable?
      when (incidentStatus) {
        // Closed incidents get no start date, so the duration comes from the closed branch further
        // down instead.
        IncidentStatus.CLOSED -> {
          statusView.text = context.getString(R.string.status_closed)
          drawable = ContextCompat.getDrawable(
            context,
            R.drawable.status_indicator_closed
          )
          // The reply button appears only for closed incidents whose source is TWITTER when the
          // user can chat; every other branch hides it.
          if (summary.source == IncidentSource.TWITTER && userCanChat) {
            replyBoxButton.isVisible = true
            replyBoxButton.setOnClickListener {
              onTwitterReplyClick()
            }
          } else {
            replyBoxButton.isVisible = false
          }
          startDate = null
        }

        IncidentStatus.REOPENED -> {
          startDate = summary.reopenedAt?.localDate
          statusView.text = context.getString(R.string.status_reopened)
          drawable = ContextCompat.getDrawable(
            context,
            R.drawable.status_indicator_open
          )
          replyBoxButton.isVisible = false
        }

        IncidentStatus.PENDING -> {
          startDate = summary.createdAt?.localDate
          statusView.text = context.getString(R.string.status_pending)
          drawable = ContextCompat.getDrawable(
            context,
            R.drawable.status_indicator_open
          )
          replyBoxButton.isVisible = false
        }

        IncidentStatus.INVALIDATED -> {
          // An invalidated incident keeps counting, from its invalidatedAt time up to now.
          startDate = summary.invalidatedAt?.localDate
          statusView.text = context.getString(R.string.status_invalidated)
          drawable = ContextCompat.getDrawable(
            context,
            R.drawable.status_indicator_closed
          )
          replyBoxButton.isVisible = false
        }

        else -> {
          // Any status not matched above counts from the reopen time if there is one, else from
          // creation; an incident created Monday and reopened Wednesday counts from Wednesday.
          startDate = (summary.reopenedAt ?: summary.createdAt)?.localDate
          statusView.text = context.getString(R.string.status_open)
          drawable = ContextCompat.getDrawable(
            context,
            R.drawable.status_indicator_open
          )
          replyBoxButton.isVisible = false
        }
      }

      // The same drawable instance becomes the background of all three indicators.
      dayIndicator.background = drawable
      hoursIndicator.background = drawable
      minsIndicator.background = drawable

      // These colors and tints are applied only in dark theme; otherwise this call leaves the
      // views' existing colors and tints as they are.
      if (isDarkTheme) {

        dayNumberText.setTextColor(context.themeColor(R.attr.brandBlack))
        dayIndicator.alpha = 1f
        dayIndicator.backgroundTintList = ColorStateList.valueOf(
          context.themeColor(R.attr.clickListItem)
        )

        hoursNumberText.setTextColor(context.themeColor(R.attr.brandBlack))
        hoursIndicator.alpha = 1f
        hoursIndicator.backgroundTintList = ColorStateList.valueOf(
          context.themeColor(R.attr.clickListItem)
        )

        minsNumberText.setTextColor(context.themeColor(R.attr.brandBlack))
        minsIndicator.alpha = 1f
        minsIndicator.backgroundTintList = ColorStateList.valueOf(
          context.themeColor(R.attr.clickListItem)
        )

        locationView.imageTintList = ColorStateList.valueOf(
          context.themeColor(R.attr.clickListItem)
        )
      }

      when {

        // A running count: the Period from startDate to now, with no months or years, so 40 days,
        // 5 hours and 7 minutes shows 40, 05 and 07. If startDate is null for a status other than
        // CLOSED, neither branch runs and this call leaves the counter texts unchanged.
        startDate != null -> {

          val periodBreakdown = Period(
            startDate,
            DateTime(),
            getTimeBreakdownCategory()
          )

          dayText.text =
            context.resources.getQuantityString(
              R.plurals.duration_day_quantity,
              periodBreakdown.days
            )

          hoursText.text =
            context.resources.getQuantityString(
              R.plurals.duration_hours_quantity,
              periodBreakdown.hours
            )

          // %02d pads to at least two digits but never truncates, so 123 days shows as 123.
          dayNumberText.text = "%02d".format(periodBreakdown.days)
          hoursNumberText.text = "%02d".format(periodBreakdown.hours)
          minsNumberText.text = "%02d".format(periodBreakdown.minutes)
        }

        // Reached only for CLOSED, since that branch set startDate to null. A missing openedAt or
        // closedAt is replaced by the current time, so with both missing every field shows 00, and
        // with only closedAt missing it counts from opening to now.
        incidentStatus == IncidentStatus.CLOSED -> {

          val periodBreakdown = Period(
            summary.openedAt?.localDate ?: DateTime(),
            summary.closedAt?.localDate ?: DateTime(),
            getTimeBreakdownCategory()
          )

          dayText.text =
            context.resources.getQuantityString(
              R.plurals.duration_day_quantity,
              periodBreakdown.days
            )

          hoursText.text =
            context.resources.getQuantityString(
              R.plurals.duration_hours_quantity,
              periodBreakdown.hours
            )

          dayNumberText.text = "%02d".format(periodBreakdown.days)
          hoursNumberText.text = "%02d".format(periodBreakdown.hours)
          minsNumberText.text = "%02d".format(periodBreakdown.minutes)
        }
      }

      // Priority set listener
      val priorityClickListener = View.OnClickListener {
        // The listener is always attached, but onPriorityClick fires only for users with more than
        // one role.
        if (hasMoreThanOneRole) onPriorityClick()
      }
      val priorityIcon = priorityView
      priorityIcon.setOnClickListener(priorityClickListener)

      // Set priority icon
      priorityIcon.setImageDrawable(
        ContextCompat.getDrawable(
          context, when (summary.priority) {
            // This when has no else, so it must name every IncidentPriority value; a new priority
            // needs its own drawable here.
            IncidentPriority.LOW -> net.cylerel.androidui.R.drawable.incident_priority_low
            IncidentPriority.MEDIUM -> net.cylerel.androidui.R.drawable.incident_priority_medium
            IncidentPriority.HIGH -> net.cylerel.androidui.R.drawable.incident_priority_high
          }
        )
      )

      // The creator's display name and creation time fill the posted_by_date string, which is then
      // parsed as legacy-mode HTML, so markup in the resource is rendered.
      userNameChip.text = Html.fromHtml(
        context.getString(
          R.string.posted_by_date,
          getDisplayName(context, summary.creator, false),
          summary.createdAt?.localDate?.toNiceLookingDateTime(
            relativeGroup = true
          )
        ),
        Html.FROM_HTML_MODE_LEGACY
      )

      // Load User Pic
      val photoUrl = UserProfilePic.UserSource(summary.creator)
      // The picture source is built from the creator object, not from a URL string, despite the
      // variable's name.
      userPic.load(photoUrl)
    }
  }

  // Time breakdown category settings
  private fun getTimeBreakdownCategory(): PeriodType = PeriodType.dayTime()
}
