/*
 * Shows up to two user avatars and a "+N" counter inside a ConstraintLayout whose binding is
 * inflated lazily. showUsers takes one of two paths. With exactly one user, that user goes in the
 * second avatar slot, and the first slot and the counter are hidden. Otherwise the first two
 * entries fill the two slots, and the counter shows when it is positive. Both paths end by
 * applying a ConstraintSet cloned from this layout, with 0 on the one-user path and 16dp in pixels
 * on the other. clearPictures resets both images without changing visibility.
 */
package net.cylerel.app.core.ui.components.useraccordion

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import databinding.UserAccordionBinding
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic

class UserAccordion : ConstraintLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        DEFAULT_VALUE
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The layout is inflated and attached to this view the first time a method touches binding,
     * not in a constructor.
     */
    private val binding: UserAccordionBinding by lazy { UserAccordionBinding.inflate(LayoutInflater.from(context), this) }

    fun clearPictures(){
        binding.userPicOne.reset()
        binding.userPicTwo.reset()
    }

    /**
     * Only the first two users are read, and counter is shown as given, so a caller who wants "+3"
     * for five users passes 3. An empty list takes the two-slot path, which leaves the first slot
     * INVISIBLE and the second GONE.
     */
    fun showUsers(counter: Int, users: ArrayList<UserConfig>) {
        if (users.size == 1){
            users.firstOrNull()?.also {
                binding.userPicTwo.setup(UserProfilePic.Config(imageSize = 16f, user = it.user))
                binding.userPicTwo.visibility = View.VISIBLE
            }?: run {
                binding.userPicTwo.visibility = View.INVISIBLE
                binding.userPicTwo.reset()
            }

            binding.userPicOne.visibility = View.GONE
            binding.counterView.visibility = View.GONE
            // set the default constraint
            val constraintSet = ConstraintSet()
            constraintSet.e(this)
            constraintSet.q(0)
            constraintSet.b(this)
            return
        }

        users.getOrNull(0)?.also {
            binding.userPicOne.setup(UserProfilePic.Config(imageSize = 16f, user = it.user))
            binding.userPicOne.visibility = View.VISIBLE
        }?: run {
            binding.userPicOne.visibility = View.INVISIBLE
            binding.userPicOne.reset()
        }

        users.getOrNull(1)?.also {
            binding.userPicTwo.setup(UserProfilePic.Config(imageSize = 16f, user = it.user))
            binding.userPicTwo.visibility = View.VISIBLE
        }?: run {
            binding.userPicTwo.visibility = View.GONE
            binding.userPicTwo.reset()
        }

        if (counter > 0) {
            binding.counterView.text = "+${counter}"
            binding.counterView.visibility = View.VISIBLE
        }else
            binding.counterView.visibility = View.GONE

        // we apply a special constraint set for two avatars
        val constraintSet = ConstraintSet()
        constraintSet.e(this)
        // The 16dp value is converted with the screen density and truncated, so at density 2.0
        // this passes 32.
        constraintSet.q(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt())
        constraintSet.b(this)
    }

    data class UserConfig(val user: UserSummaryDomainModel, val nameTextSize: Float = 16f)
}
