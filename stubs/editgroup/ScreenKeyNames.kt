package editgroup

import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.core.navigation.screenKeyOf

/** Renamed name (see stubs/NAMES.md): a screen's key (its class name), as CreateUserDestination names it. */
fun createScreenKey(screen: Screen): String = screenKeyOf(screen)
