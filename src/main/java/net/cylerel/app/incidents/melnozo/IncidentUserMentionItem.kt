/*
 * Renders one user row in a mention picker, with name, profile picture, the user's group names and
 * a checkbox. The checkbox is derived from the mention's previous and pending actions, using the
 * same rule as the group rows but with no disabled state. Clicks are delegated to
 * UserMentionClickListener along with the binding and the caller's callback.
 */
package net.cylerel.app.incidents.melnozo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import databinding.UserMentionItemBinding
import melnozo.UserMentionClickListener
import melnozo.UserMentionUIModel
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import ui.userDisplayName

class IncidentUserMentionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout on the first bind or resetAvatar.
     */
    private val binding by lazy {
        UserMentionItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(userMention: UserMentionUIModel, onMentionClick: (mention: UserMentionUIModel?) -> Unit) {
        binding.apply {
            val user = userMention.user
            nameText.text = userDisplayName(context, user, false)
            // The profile picture is bound at size 16f for this user.
            profilePic.bind(UserProfilePic.Params(16f, user))
            userGroupNamesText.apply {
                // Group names are joined with ", "; an empty list gives blank text, which hides
                // the line.
                text = userMention.userGroupNames.joinToString(", ")
                isVisible = !text.isBlank()
            }

            // Checked when the previous action is ADD and the current one is not REMOVE, or when
            // the current action is ADD. For example, no previous action with current ADD gives
            // checked.
            val isChecked =
                userMention.previousAction == IncidentAction.ADD && userMention.action != IncidentAction.REMOVE ||
                    userMention.action == IncidentAction.ADD
            binding.checkBox.isChecked = isChecked

            container.setOnClickListener(UserMentionClickListener(binding, onMentionClick, userMention))
        }
    }

    fun resetAvatar() {
        // Clears only the profile picture, leaving name, groups and checkbox as they are.
        binding.profilePic.clear()
    }
}
