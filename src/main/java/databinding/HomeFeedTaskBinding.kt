/*
 * Builds the row's views from the leaves upward. The bookmark and description go into one
 * horizontal row, and the profile picture and its text into another. Those rows join the title and
 * detail inside the vertical info layout. The date icon, date text, row image and info layout then
 * go into the ConstraintLayout and are positioned with a ConstraintSet. That layout is finally
 * wrapped in a clickable vertical LinearLayout, which serves as both the root and itemLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import net.cylerel.app.R
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic

/**
 * The home feed's task row (HomeFeedTaskItem; its layout is not in the code, so the views are made
 * here): [itemLayout] takes the click; [dateLayout] holds the date (its icon and text), the row's
 * image and [R.id.infoLayout] (title, description with its bookmark, detail, the user).
 */
class HomeFeedTaskBinding private constructor(
    val root: View,
    val itemLayout: LinearLayout,
    val dateLayout: ConstraintLayout,
    val dateImage: ImageView,
    val itemDateText: TextView,
    val itemImage: ImageView,
    val titleText: TextView,
    val descriptionText: TextView,
    val bookmarkImage: ImageView,
    val detailText: TextView,
    val user: UserProfilePic,
    val userText: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeFeedTaskBinding {
            val context = inflater.context
            val itemLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; isClickable = true }
            val dateLayout = ConstraintLayout(context)
            // This id and the ids on the next three views are needed: ConstraintSet.clone requires
            // every child of the ConstraintLayout to carry an id, and connect refers to views only
            // by id.
            val dateImage = ImageView(context).apply { id = R.id.dateImage }
            val dateText = TextView(context).apply { id = R.id.dateText }
            val itemImage = ImageView(context).apply { id = R.id.itemImage }
            val info = LinearLayout(context).apply { id = R.id.infoLayout; orientation = LinearLayout.VERTICAL }
            val title = TextView(context)
            val descriptionRow = LinearLayout(context)
            val bookmark = ImageView(context)
            val description = TextView(context)
            val detail = TextView(context)
            val userRow = LinearLayout(context)
            val user = UserProfilePic(context)
            val userText = TextView(context)
            descriptionRow.addView(bookmark)
            descriptionRow.addView(description)
            userRow.addView(user)
            userRow.addView(userText)
            // The order of this list sets the top-to-bottom order inside the vertical info layout.
            listOf(title, descriptionRow, detail, userRow).forEach { info.addView(it) }
            listOf(dateImage, dateText, itemImage, info).forEach { dateLayout.addView(it) }
            // clone copies the layout's current children, so it must run after all four views are
            // added; applyTo then writes the connections back onto them.
            ConstraintSet().apply {
                clone(dateLayout)
                connect(R.id.dateImage, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.dateImage, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.dateText, ConstraintSet.START, R.id.dateImage, ConstraintSet.END)
                connect(R.id.dateText, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.itemImage, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.itemImage, ConstraintSet.TOP, R.id.dateImage, ConstraintSet.BOTTOM)
                // The info layout starts where the date text ends, so it sits to the right of the
                // date rather than below it.
                connect(R.id.infoLayout, ConstraintSet.START, R.id.dateText, ConstraintSet.END)
                applyTo(dateLayout)
            }
            itemLayout.addView(dateLayout)
            // The row is attached only when a parent is given and attachToParent is true;
            // otherwise the caller adds the root itself.
            if (parent != null && attachToParent) parent.addView(itemLayout)
            // The same LinearLayout is passed as both root and itemLayout, so the click target is
            // the whole row.
            return HomeFeedTaskBinding(itemLayout, itemLayout, dateLayout, dateImage, dateText, itemImage, title, description, bookmark, detail, user, userText)
        }
    }
}
