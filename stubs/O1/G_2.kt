// Renamed-name hand-on (not project code): R8's `O1.G_2` is `TextFieldValue`.
package O1

typealias G_2 = androidx.compose.ui.text.input.TextFieldValue
