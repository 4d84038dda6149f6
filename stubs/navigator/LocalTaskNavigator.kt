// Decompiler-made names for Voyager's own navigator as the post screens use it: LocalTaskNavigator
// is cafe.adriel.voyager.navigator.LocalNavigator (the navigator of the current stack), and its
// members finish = pop, tryNavigateTo = push, replaceWith = replace.
package navigator

import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator

val LocalTaskNavigator: ProvidableCompositionLocal<Navigator?>
    get() = LocalNavigator

fun Navigator.finish() {
    pop()
}

fun Navigator.tryNavigateTo(route: Screen) {
    push(route)
}

fun Navigator.replaceWith(route: Screen) {
    replace(route)
}
