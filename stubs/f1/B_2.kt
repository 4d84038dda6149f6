// Renamed-name hand-on (not project code): R8's `f1.B_2` is `FocusRequester`.
package f1

typealias B_2 = androidx.compose.ui.focus.FocusRequester
