package navigator

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.cylerel.app.core.navigation.Destination

/** An old fragment screen that handles back itself (the task comment writer's name; see navigation.backPressOf). */
typealias BackPressHandler = navigation.BackPressHandler

/** Leaves [fragment], handing [result] back as navigation.navigateBack does. */
fun navigateBack(fragment: Fragment, result: Bundle?) = navigation.navigateBack(fragment, result)

/** Opens [destination] from [fragment] as navigation.navigate does (the media viewer). */
fun navigateTo(fragment: Fragment, destination: Destination) = navigation.navigate(fragment, destination)
