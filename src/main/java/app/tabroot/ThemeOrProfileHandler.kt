package app.tabroot

import android.content.res.Resources
import net.cylerel.app.MainActivity
import net.cylerel.app.core.Theme
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.userprofile.UserProfileDestination
import cafe.adriel.voyager.navigator.Navigator

/**
 *  Mode 0: tells whether the activity's current theme is dark.
 *  Any other mode: opens the profile of the given user.
 */
class ThemeOrProfileHandler(
    val target: Any,
    val mode: Int
): (Any)->Any{
    override fun invoke(input: Any): Any {
        when (mode) {
            0 -> {
                // The cast only checks the type. A non-Resources input throws ClassCastException,
                // and its value is not used further.
                input as Resources
                return (target as MainActivity).appComponent().themeStore.currentTheme() == Theme.DARK
            }
            else -> {
                // Every mode other than 0 lands here. The result is Unit rather than a Boolean, so
                // callers must know the mode.
                val user = input as UserSummaryDomainModel
                (target as Navigator).push(UserProfileDestination(
                    userId = user.userId,
                ))
                return Unit
            }
        }
    }
}
