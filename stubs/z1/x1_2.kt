// Renamed-name hand-on (not project code): R8's `z1.x1_2` is `SoftwareKeyboardController`
// (`a()` show, `b()` hide).
@file:Suppress("ClassName")

package z1

import androidx.compose.ui.platform.SoftwareKeyboardController

typealias x1_2 = SoftwareKeyboardController

fun SoftwareKeyboardController.a() = show()
fun SoftwareKeyboardController.b() = hide()
