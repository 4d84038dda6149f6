/*
 * Renders one group row in a mention picker, showing a display name, a fixed work icon and a
 * checkbox whose state comes from the group's previous and pending actions. A disabled row is
 * always shown checked and is dimmed. Clicks go to GroupMentionClickListener, which receives the
 * disable flag, the binding and the caller's callback.
 */
package net.cylerel.app.incidents.melnozo

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.GroupMentionItemBinding
import app.imageloading.ContentImageBinder
import melnozo.GroupMentionClickListener
import melnozo.GroupMentionUIModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.incident.IncidentAction
import r2.b_2
import ui.displayName
import ui.themeColor

class IncidentGroupMentionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout on the first call to bind or resetAvatar.
     */
    private val binding by lazy {
        GroupMentionItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(groupMention: GroupMentionUIModel, disable: Boolean, onMentionClick: (mention: GroupMentionUIModel?) -> Unit) {
        binding.nameText.text = displayName(context, groupMention.group)

        val userImage = binding.avatar
        // Clears whatever ContentImageBinder has put on the avatar before the fixed icon is set
        // and tinted with the theme's colorOnSurfaceVariant.
        ContentImageBinder.clear(context, userImage)
        userImage.setImageDrawable(b_2.getDrawable(context, R.drawable.ic_work))
        userImage.imageTintList = ColorStateList.valueOf(context.themeColor(
            R.attr.colorOnSurfaceVariant))

        // Because && binds tighter than ||, the row is checked if it was previously ADD and not
        // now REMOVE, or if it is now ADD. For example, previous ADD with action REMOVE gives
        // unchecked.
        val isChecked = if (disable) {
            true
        } else {
            groupMention.previousAction == IncidentAction.ADD && groupMention.action != IncidentAction.REMOVE ||
                groupMention.action == IncidentAction.ADD
        }
        val checkBox = binding.checkBox
        checkBox.isChecked = isChecked

        binding.container.setOnClickListener(
            GroupMentionClickListener(disable, binding, onMentionClick, groupMention)
        )

        // Only the checkbox is dimmed, to 0.4 alpha, when disabled.
        val alpha = if (disable) 0.4f else 1f
        checkBox.alpha = alpha
    }

    fun resetAvatar() {
        val userImage = binding.avatar
        ContentImageBinder.clear(binding.root.context, userImage)
    }
}
