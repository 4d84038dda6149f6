package net.cylerel.app.deviceissues

import net.cylerel.app.R

/** The device issue screen's texts, under the names the screen reads them by. */
object Res {
    object string {
        val device_issue_title = R.string.device_issue_title
        val device_issue_navigation_icon_content_description = R.string.device_issue_navigation_icon_content_description
    }
}
