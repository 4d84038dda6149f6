package app.navigation

import cafe.adriel.voyager.core.screen.Screen

/** R8-renamed name: the screens' navigator is Voyager's (`navigate` pushes a screen). */
typealias Navigator = cafe.adriel.voyager.navigator.Navigator

/** Opens [screen] on top of the current one. */
fun Navigator.navigate(screen: Screen) = push(screen)
