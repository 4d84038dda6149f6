package net.cylerel.app.tasks.taskdetails.items

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.tasks.timeline.FormTaskMediaDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.features.user.UserSummary

/**
 * A row of the task details' media tab: up to two photos of the period's reports, each with its
 * number and who sent it; a tap hands the photo and all of them on. Written: the first commit's
 * media row factory, refresher and updater (app/forms/ui) use it, no file of it has it.
 */
class FormTaskMediaItem(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
    }

    fun bind(row: List<FormTaskMediaDomainModel>, onClick: (Any?, Any?) -> Unit, all: List<FormTaskMediaDomainModel>) {
        clear()
        val padding = (6 * resources.displayMetrics.density).toInt()
        row.forEach { media ->
            val user = (media.user as? UserSummary)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }.orEmpty()
            val photo = TextView(context).apply {
                text = context.getString(R.string.task_details_media_item, all.indexOf(media) + 1, user)
                setPadding(0, padding, 0, padding)
                setOnClickListener { onClick(media, all) }
            }
            addView(photo, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Drops the shown photos, so a reused row shows none of another's. */
    fun clear() {
        removeAllViews()
    }
}
