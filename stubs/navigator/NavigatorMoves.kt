// Decompiler-made names for Voyager's own navigator moves as the task screens call them:
// next = push, popSafe = pop only while there is a screen below (then its follow-up runs).
package navigator

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

fun Navigator.next(screen: Screen) {
    push(screen)
}

fun Navigator.popSafe(then: () -> Unit = {}) {
    if (canPop) pop()
    then()
}

/** The comment writer's close: leaves the screen as popSafe does (the flag says whether it stored one). */
fun Boolean.handlePopSafe(navigator: Navigator) {
    navigator.popSafe()
}

/** The sensor task details' back action: leaves the screen. */
fun Navigator.goBack() {
    pop()
}

/** The sensor task details' way on: opens [screen] on top. */
fun Navigator.forward(screen: Screen) {
    push(screen)
}

/** Opens the screens a link leads to (none while its destination is out of the build). */
fun Navigator.forward(screens: List<Screen>) {
    push(screens)
}

/** Goes back to [screen], leaving the ones above it. */
fun Navigator.requestBack(screen: Screen) {
    popUntil { it == screen }
}
