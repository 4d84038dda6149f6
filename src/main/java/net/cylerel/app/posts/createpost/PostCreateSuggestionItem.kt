/*
 * Shows one row of the post suggestion list, inflating its own binding into this LinearLayout.
 * bind wires a click that hands the suggestion back to the caller. It fills the name and icon from
 * either a GroupSuggestion or a UserSuggestion, always using a built-in default icon rather than a
 * loaded photo.
 */
package net.cylerel.app.posts.createpost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import databinding.PostCreateSuggestionItemBinding
import formatting.groupDisplayName
import formatting.userDisplayName
import kotlin.NoWhenBranchMatchedException
import net.cylerel.app.R
import app.posts.createpost.GroupSuggestion
import app.posts.createpost.PostCreateSuggestion
import app.posts.createpost.UserSuggestion

class PostCreateSuggestionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PostCreateSuggestionItemBinding by lazy {
        PostCreateSuggestionItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(onClick: (PostCreateSuggestion) -> Unit, suggestion: PostCreateSuggestion) {
        with(binding) {
            // The lambda captures this suggestion, so binding the row again replaces the listener
            // with one for the new item.
            container.setOnClickListener { onClick(suggestion) }

            // Groups get the group display name and the group icon; anything else must be a
            // UserSuggestion, and any other subtype throws NoWhenBranchMatchedException.
            val isGroup: Boolean = suggestion is GroupSuggestion
            val nameText = name
            val photo = icon

            if (isGroup) {
                val group = (suggestion as GroupSuggestion).group
                nameText.text = groupDisplayName(context, group)

                val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_group)
                photo.setImageDrawable(defaultDrawable)
            } else {
                if (suggestion !is UserSuggestion) {
                    throw NoWhenBranchMatchedException()
                }
                val user = suggestion.user
                nameText.text = userDisplayName(context, user, false)

                // No user photo is loaded; every user row shows the same default person icon.
                val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_person)
                photo.setImageDrawable(defaultDrawable)
            }
        }
    }

}
