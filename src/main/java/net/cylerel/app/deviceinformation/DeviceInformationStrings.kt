package net.cylerel.app.deviceinformation

import net.cylerel.app.R

/** The device information screen's texts, under the names the screen reads them by. */
object Res {
    object string {
        val deviceinformation_title = R.string.deviceinformation_title
        val deviceinformation_back_content_description = R.string.deviceinformation_back_content_description
    }
}
