package net.cylerel.app.onsite.summary

import android.content.Context
import android.widget.FrameLayout

/**
 * The on-site summary's chart row: a container its view binding inflates the chart layout into
 * (app/incidents/screens/IncidentSearchItemBinder, kind 4).
 */
class OnSiteChartItem(context: Context) : FrameLayout(context)
