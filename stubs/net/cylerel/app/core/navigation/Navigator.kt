// R8-renamed name (app/prirenex/SwitchableThunk): the screens' navigator is Voyager's; navigateBack pops.
package net.cylerel.app.core.navigation

typealias Navigator = cafe.adriel.voyager.navigator.Navigator

/** Leaves the current screen. */
fun Navigator.navigateBack() = pop()
