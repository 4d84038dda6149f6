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
