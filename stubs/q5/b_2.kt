package q5

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * R8-renamed name of Voyager's cafe.adriel.voyager.navigator.Navigator. Kotlin users keep their lines;
 * the renamed members hand on (import q5.<member>): b() = items, c() = pop, d(list) = push(list),
 * e(screen) = push, f(screen) = replace, e (property) = the navigator's stack, b(predicate) = popUntil.
 */
typealias b_2 = Navigator

/** items */
fun Navigator.b(): List<Screen> = items

/** pop */
fun Navigator.c(): Boolean = pop()

/** push(items): the screens go on top of the stack (HomeTabScreen pops an open sensor first). */
fun Navigator.d(items: List<Screen>) = push(items)

/** push */
fun Navigator.e(item: Screen) = push(item)

/** replace */
fun Navigator.f(item: Screen) = replace(item)

/** The navigator's stack (Voyager's Navigator is its own stack). */
val Navigator.e: Navigator get() = this

/** popUntil */
fun Navigator.b(predicate: (Screen) -> Boolean): Boolean = popUntil(predicate)

/** canPop */
fun Navigator.a(): Boolean = canPop

/** parent */
val Navigator.d: Navigator? get() = parent

/** CurrentScreen(): the navigator's current screen, shown with its saveable state. */
@androidx.compose.runtime.Composable
fun a() = cafe.adriel.voyager.navigator.CurrentScreen()
