package app.posts.ui

import android.content.Context
import net.cylerel.app.userprofile.UserProfileHeaderItem

/** Makes the profile's header view (ProfileHeaderItem's AndroidView factory; [kind] is the merged lambda's case). */
class UserProfileHeaderFactory(private val kind: Int) : (Context) -> UserProfileHeaderItem {
    override fun invoke(context: Context) = UserProfileHeaderItem(context)
}
