// Decompiler-made name: app.ui.lambdas.ComposeKeyFactory.key(screen) (UserSearchDestination) is the
// destinations' screen key, net.cylerel.app.core.navigation.screenKeyOf.
package app.ui.lambdas

import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.core.navigation.screenKeyOf

object ComposeKeyFactory {
    fun key(screen: Screen): String = screenKeyOf(screen)
}
