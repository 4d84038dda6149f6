package net.cylerel.app.forms.dynamicentityselection

import net.cylerel.app.R

/** The selection screen's texts, under the names the screen reads them by. */
object Res {
    object string {
        val generic_selection_title = R.string.generic_selection_title
        val generic_back_content_description = R.string.generic_back_content_description
    }
}
