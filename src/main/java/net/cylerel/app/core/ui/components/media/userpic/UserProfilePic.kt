package net.cylerel.app.core.ui.components.media.userpic

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.posts.ui.displayName
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * A user's picture in a list row: the user's initials (no photo is loaded here), the user's name
 * as its description.
 */
class UserProfilePic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** What the picture shows: [user]. */
    class Model(val user: UserSummaryDomainModel)

    init {
        gravity = Gravity.CENTER
    }

    fun setModel(model: Model) {
        val name = model.user.displayName()
        contentDescription = name
        text = name.split(' ').filter { it.isNotBlank() && it[0].isLetter() }.take(2).joinToString("") { it.take(1).uppercase() }
    }

    /** Empties the picture before the row is bound again. */
    fun clear() {
        text = ""
        contentDescription = null
    }
}
