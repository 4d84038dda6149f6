package net.cylerel.app.userprofile

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.posts.ui.displayName
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic

/**
 * The head of a user's profile: the user's picture and name, job title, status (online, or
 * inactive when blocked) and groups. On the user's own profile (showHeader) a tap on the picture
 * changes it.
 */
class UserProfileHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val picture = UserProfilePic(context)
    private val name = TextView(context)
    private val jobTitle = TextView(context)
    private val status = TextView(context)
    private val groups = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        name.textSize = 20f
        listOf(picture, name, jobTitle, status, groups).forEach {
            it.gravity = Gravity.CENTER
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun bind(user: UserSummaryDomainModel, groupNames: List<String>, showHeader: Boolean, onHeaderAction: () -> Unit) {
        picture.setModel(UserProfilePic.Model(user))
        name.text = user.displayName()
        val summary = user as? UserSummary
        jobTitle.text = summary?.jobTitle.orEmpty()
        status.text = when {
            summary == null -> ""
            summary.status == ActivityStatus.INACTIVE -> context.getString(R.string.user_profile_inactive)
            summary.onlineStatus -> context.getString(R.string.user_profile_online)
            else -> context.getString(R.string.user_profile_offline)
        }
        groups.text = groupNames.joinToString(", ")
        if (showHeader) picture.setOnClickListener { onHeaderAction() } else picture.setOnClickListener(null)
        picture.isClickable = showHeader
    }
}
