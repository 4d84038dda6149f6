package net.cylerel.app.posts.reactions

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.posts.ui.displayName
import com.google.android.material.textview.MaterialTextView
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * A row of the reactions and seen-by lists: the user's name; a click hands the user to the callback.
 */
class UserReactionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = VERSION,
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val VERSION = 0
    }

    private val name = MaterialTextView(context).also {
        val padding = (16 * resources.displayMetrics.density).toInt()
        it.setPadding(padding, padding, padding, padding)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(user: UserSummaryDomainModel, onClick: (UserSummaryDomainModel) -> Unit) {
        name.text = user.displayName()
        // Replaced on every bind, so a reused row reports the user it shows now.
        setOnClickListener { onClick(user) }
    }
}
